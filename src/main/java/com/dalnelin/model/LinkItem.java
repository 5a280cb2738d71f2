package com.dalnelin.model;

/**
 * A social-network link: an app link and a web address, shown in DisplayOrder.
 */
public class LinkItem {
    private int DisplayOrder;
    private String Name;
    private String MobileAppUrl;
    private String Url;

    public int getDisplayOrder() { return DisplayOrder; }
    public String getName() { return Name; }
    public String getMobileAppUrl() { return MobileAppUrl; }
    public String getUrl() { return Url; }
}
