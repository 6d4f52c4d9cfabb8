/*
 * Process-wide static state: a fixed title string and a contact list that starts empty.
 */
package app.model;

import model.GirlContact;

import java.util.ArrayList;

public final class AppData {

    public static String title;
    public static ArrayList<GirlContact> items;

    static {
        title = "Girls Mobile Number";
        items = new ArrayList<>();
    }
}
