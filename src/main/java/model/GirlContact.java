/*
 * Carries one contact as public mutable fields, all set together by the one constructor; age is
 * kept as text.
 */
package model;

/**
 * One entry of a list screen; picture is a drawable id.
 */
public class GirlContact {
    public String name;
    public String phone;
    public String city;
    public int picture;
    public String age;
    public String hobby;

    public GirlContact(String name, String phone, String city, int picture, String age, String hobby) {
        this.name = name;
        this.phone = phone;
        this.city = city;
        this.picture = picture;
        this.age = age;
        this.hobby = hobby;
    }
}
