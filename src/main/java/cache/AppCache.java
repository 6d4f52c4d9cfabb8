/*
 * Keeps promoted apps in one static, mutable list shared by the whole process.
 */
package cache;

import promo.AdItem;

import java.util.ArrayList;

public final class AppCache {
    public static ArrayList<AdItem> apps = new ArrayList<>();
}
