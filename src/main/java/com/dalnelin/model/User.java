/*
 * Holds one person's profile, account, company and Fitbit status values as a bean. Most members
 * only store and return a field; getFullName is the only member that combines fields. Primitive
 * flags and ids read false or 0 when unset, while the boxed IsFitbitEnabled can also be null.
 */
package com.dalnelin.model;

import android.text.TextUtils;

public class User {
    private String City;
    private String Disease_Type;
    private String Email;
    private String FirstName;
    private String Gender;
    private boolean Have_Arthritis;
    private String LastName;
    /**
     * MemberId is a long, and 0 is what an unset id reads.
     */
    private long MemberId;
    private String MiddleName;
    private String Password;
    private String State;
    private String UserToken;
    private String Zip;

    /**
     * CompanyNameOther sits beside CompanyName and CompanyId, and nothing here keeps the three
     * consistent.
     */
    private String CompanyNameOther;
    private boolean CompanyShareInfo;
    private String DistanceName;
    private long DistancePreferenceId;
    private int CompanyId;
    private String CompanyName;
    private boolean ParticipateInCompanyProgram;

    /**
     * This is a boxed Boolean, so it has three states: true, false, and null when never set.
     * Unboxing a null here throws NullPointerException.
     */
    private Boolean IsFitbitEnabled;
    private String FitbitErrorCode;
    private String FitbitErrorMessage;
    private String FitbitLastSynchMessage;
    /**
     * The Fitbit date and messages are plain strings; nothing here parses the date or checks its
     * format.
     */
    private String FitbitAuthorizeDate;

    public String getCompanyName() { return CompanyName; }
    public void setCompanyName(String data) { CompanyName = data; }

    public String getFitbitAuthorizeDate() { return FitbitAuthorizeDate; }
    public void setFitbitAuthorizeDate(String data) { FitbitAuthorizeDate = data; }

    public String getFitbitErrorCode() { return FitbitErrorCode; }
    public void setFitbitErrorCode(String data) { FitbitErrorCode = data; }

    public String getFitbitErrorMessage() { return FitbitErrorMessage; }
    public void setFitbitErrorMessage(String data) { FitbitErrorMessage = data; }

    public String getFitbitLastSynchMessage() { return FitbitLastSynchMessage; }
    public void setFitbitLastSynchMessage(String data) { FitbitLastSynchMessage = data; }

    /**
     * Returns the Boolean object itself, so write Boolean.TRUE.equals(user.isFitbitEnabled()) or
     * check for null before using it in an if.
     */
    public Boolean isFitbitEnabled() { return IsFitbitEnabled; }
    public void setFitbitEnabled(Boolean data) { IsFitbitEnabled = data; }

    /**
     * Joins names with single spaces and treats a null or empty MiddleName as absent. For example,
     * "Ana", null, "Diaz" gives "Ana Diaz", while a middle name of "Lee" gives "Ana Lee Diaz". A
     * middle name made only of spaces is not empty, so it is kept and adds extra spaces. A null
     * first or last name appears as the text "null", because string concatenation converts null
     * that way.
     */
    public String getFullName() {return FirstName + (TextUtils.isEmpty(MiddleName)?" ":(" " + MiddleName + " "))+ LastName;}

    public String getCity() {
        return City;
    }

    public void setCity(String data) {
        City = data;
    }

    public String getDisease_Type() {
        return Disease_Type;
    }

    public void setDisease_Type(String data) {
        Disease_Type = data;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String data) {
        Email = data;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String data) {
        FirstName = data;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String data) {
        Gender = data;
    }

    /**
     * The accessor names keep the underscore of Have_Arthritis; the flag reads false until set.
     */
    public boolean isHave_Arthritis() { return Have_Arthritis;}
    public void setHave_Arthritis(boolean data) { Have_Arthritis = data;}

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String data) {
        LastName = data;
    }

    public long getMemberId() {
        return MemberId;
    }

    public void setMemberId(long data) {
        MemberId = data;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String data) {
        MiddleName = data;
    }

    public String getPassword() {
        return Password;
    }
    public void setPassword(String data) { Password = data;}

    public String getState() {
        return State;
    }

    public void setState(String data) {
        State = data;
    }

    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String data) {
        UserToken = data;
    }

    public String getZip() {
        return Zip;
    }

    public void setZip(String data) {
        Zip = data;
    }

    public String getCompanyNameOther() { return CompanyNameOther; }
    public void setCompanyNameOther(String data) { CompanyNameOther = data; }

    public boolean isCompanyShareInfo() { return CompanyShareInfo; }
    public void setCompanyShareInfo(boolean data) { CompanyShareInfo = data; }

    public String getDistanceName() { return DistanceName; }
    public void setDistanceName(String data) { DistanceName = data;}

    public long getDistancePreferenceId() {return DistancePreferenceId;}
    public void setDistancePreferenceId(long data) {DistancePreferenceId = data;}

    public int getCompanyId() {return CompanyId;}
    public void setCompanyId(int data) {CompanyId = data;}

    public boolean isParticipateInCompanyProgram() { return ParticipateInCompanyProgram; }
    public void setParticipateInCompanyProgram(boolean data) {ParticipateInCompanyProgram = data; }

}
