/*
 * Carries only a ResponseInfo, null until set, with no further payload.
 */
package com.dalnelin.model;

public class WweResponse {
    private ResponseInfo ResponseInfo;

    public void setResponseInfo(ResponseInfo data) {ResponseInfo = data;}
    public ResponseInfo getResponseInfo() {return ResponseInfo;}
}
