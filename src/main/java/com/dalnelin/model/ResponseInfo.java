/*
 * Holds status details for a reply: a success flag, codes and messages. Each is stored and
 * returned unchanged, with no checks between them.
 */
package com.dalnelin.model;

public class ResponseInfo {
    /**
     * HTTPCode is text, so compare it as a string such as "200", not as a number.
     */
    private String HTTPCode;
    private boolean IsSuccess;
    private String ResponseCode;
    private String ResponseDetails;
    private String ResponseMessage;

    public void setResponseMessage(String data) {ResponseMessage = data;}
    public String getResponseMessage() { return ResponseMessage;}

    public void setResponseDetails(String data) { ResponseDetails = data;}
    public String getResponseDetails(){ return ResponseDetails;}

    public void setResponseCode(String data) {ResponseCode = data;}
    public String getResponseCode(){ return ResponseCode;}

    /**
     * The accessors for IsSuccess are named setSuccess and isSuccess; the flag reads false until
     * set.
     */
    public void setSuccess(boolean data){IsSuccess = data;}
    public boolean isSuccess(){ return IsSuccess;}

    public void setHTTPCode (String data){HTTPCode = data;}
    public String getHTTPCode(){ return HTTPCode;}

}
