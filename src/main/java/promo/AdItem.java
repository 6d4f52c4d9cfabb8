/*
 * Fields stay null until AppLinkLoader.parseApps fills all three.
 */
package promo;

/**
 * One promoted app of the link service: its name, icon and the link a tap opens.
 */
public class AdItem {
    public String title;
    public String imageUrl;
    public String url;
}
