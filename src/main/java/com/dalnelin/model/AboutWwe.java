/*
 * Holds four text values as a plain bean. Each getter returns exactly what its setter last stored,
 * and every field stays null until set.
 */
package com.dalnelin.model;

public class AboutWwe {
    private String AboutAF;
    private String Copyright;
    private String Disclaimer;
    /**
     * Version is kept as free text and is never parsed into numbers here.
     */
    private String Version;

    public String getAboutAF() { return AboutAF; }
    public void setAboutAF(String data) { AboutAF = data; }

    public String getCopyright() { return Copyright; }
    public void setCopyright(String data) { Copyright = data; }

    public String getDisclaimer() { return Disclaimer; }
    public void setDisclaimer(String data) { Disclaimer = data; }

    public String getVersion() { return Version; }
    public void setVersion(String data) { Version = data; }
}
