/*
 * Pairs a Settings object with the ResponseInfo of the reply that carried it; both stay null until
 * set.
 */
package com.dalnelin.model;

public class Lookup {
    private Settings Settings;
    private ResponseInfo  ResponseInfo;

    public void setSettings(Settings data ) { Settings = data;}
    public Settings getSettings() { return Settings;}
    public void setResponseInfo(ResponseInfo data) {ResponseInfo = data;}
    public ResponseInfo getResponseInfo() {return ResponseInfo;}
}
