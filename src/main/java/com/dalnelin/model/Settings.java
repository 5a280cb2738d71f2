/*
 * Groups configuration values in one bean: URLs as text, integer ids and counts, a nested
 * AboutWwe, and arrays of Faqs, SpinnerItem and LinkItem entries. Accessors only store and return,
 * with no validation or derived values. Unset object and array fields stay null, and unset int
 * fields read 0, so a caller cannot tell a missing count from a zero one.
 */
package com.dalnelin.model;

public class Settings {
    private String UrlFitbitAuthorize;
    private String UrlFitbitOptOut;
    private AboutWwe AboutWWE;
    /**
     * Array getters here return the stored array itself, not a copy. Writing into a returned array
     * therefore changes these settings for every other holder of this object.
     */
    private SpinnerItem[] DiseaseTypes;
    private SpinnerItem[] DistancePreferences;

    /**
     * CompanyIdOther is a single int kept beside the WorkplaceCompanies list; nothing here checks
     * that it matches an entry of that list.
     */
    private int CompanyIdOther;
    private SpinnerItem[] WorkplaceCompanies;

    /**
     * FAQs keeps whatever order the setter receives; the DisplayOrder inside each entry is not
     * applied here.
     */
    private Faqs[] FAQs;
    private SpinnerItem[] RewardsLegend;

    private SpinnerItem[] PhysicalEvaluationMeasures;
    private LinkItem[] SocialMedia;

    private String UrlOnlineStoreGuidebook;
    private String UrlRateAppAndroid;
    private String UrlRateAppIOS;
    private String UrlPrivacyPolicy;
    private String UrlWWEGuidebook;

    /**
     * These three ints read 0 when unset and accept any value, including negatives; no range is
     * enforced.
     */
    private int ContractLengthWeeks;
    private int EndingPointTypeId;
    private int StartingPointTypeId;

    public String getUrlFitbitAuthorize() { return UrlFitbitAuthorize; }
    public void setUrlFitbitAuthorize(String data) { UrlFitbitAuthorize = data; }

    public String getUrlFitbitOptOut() { return UrlFitbitOptOut; }
    public void setUrlFitbitOptOut(String data) { UrlFitbitOptOut = data; }

    public SpinnerItem[] getRewardsLegend() { return RewardsLegend; }
    public void setRewardsLegend(SpinnerItem[] data) { RewardsLegend = data; }

    /**
     * Returns the nested AboutWwe instance by reference, so edits made through it show up in these
     * settings.
     */
    public AboutWwe getAboutWWE() { return AboutWWE; }
    public void setAboutWWE(AboutWwe data) { AboutWWE = data; }

    public int getContractLengthWeeks() { return ContractLengthWeeks; }
    public void setContractLengthWeeks(int data) { ContractLengthWeeks = data; }

    public SpinnerItem[] getDiseaseTypes() { return DiseaseTypes; }
    public void setDiseaseTypes(SpinnerItem[] data) { DiseaseTypes = data; }

    public SpinnerItem[] getDistancePreferences() { return DistancePreferences; }
    public void setDistancePreferences(SpinnerItem[] data) { DistancePreferences = data; }

    public int getEndingPointTypeId() { return EndingPointTypeId; }
    public void setEndingPointTypeId(int data) { EndingPointTypeId = data; }

    public Faqs[] getFAQs() { return FAQs; }
    public void setFAQs(Faqs[] data) { FAQs = data; }

    public SpinnerItem[] getPhysicalEvaluationMeasures() { return PhysicalEvaluationMeasures; }
    public void setPhysicalEvaluationMeasures(SpinnerItem[] data) { PhysicalEvaluationMeasures = data; }

    public LinkItem[] getSocialMedia() { return SocialMedia; }
    public void setSocialMedia(LinkItem[] data) { SocialMedia = data; }

    public int getStartingPointTypeId() { return StartingPointTypeId; }
    public void setStartingPointTypeId(int data) { StartingPointTypeId = data; }

    public String getUrlOnlineStoreGuidebook() { return UrlOnlineStoreGuidebook; }
    public void setUrlOnlineStoreGuidebook(String data) { UrlOnlineStoreGuidebook = data; }

    public String getUrlPrivacyPolicy() { return UrlPrivacyPolicy; }

    public void setUrlPrivacyPolicy(String data) { UrlPrivacyPolicy = data; }

    public String getUrlRateAppAndroid() { return UrlRateAppAndroid; }
    public void setUrlRateAppAndroid(String data) { UrlRateAppAndroid = data; }

    public String getUrlRateAppIOS() { return UrlRateAppIOS; }

    public void setUrlRateAppIOS(String data) { UrlRateAppIOS = data; }

    public String getUrlWWEGuidebook() { return UrlWWEGuidebook; }
    public void setUrlWWEGuidebook(String data) { UrlWWEGuidebook = data; }

    public int getCompanyIdOther() { return CompanyIdOther; }
    public void setCompanyIdOther(int data) { CompanyIdOther = data; }

    public SpinnerItem[] getWorkplaceCompanies() { return WorkplaceCompanies; }
    public void setWorkplaceCompanies(SpinnerItem[] data) { WorkplaceCompanies = data; }
}
