/*
 * Pairs a User with the ResponseInfo for the same reply; either may be null until its setter runs.
 */
package com.dalnelin.model;

public class UserResponse {

    private ResponseInfo  ResponseInfo;
    private User User;

    public void setResponseInfo(ResponseInfo data ) { ResponseInfo = data;}
    public ResponseInfo getResponseInfo() { return ResponseInfo;}

    public void setUser(User data) {User = data;}
    public User getUser() {return User;}
}
