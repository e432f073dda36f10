/*
 * Plain holder that pairs a country's code and name with its calling code. All three are strings
 * with no checks, so the calling code keeps whatever form it was given, and unset fields are null.
 */
package com.free.base.bean;

public class DialPlan {
    private String countryCode;
    private String countryName;
    private String countryCallingCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCallingCode() {
        return countryCallingCode;
    }

    public void setCountryCallingCode(String countryCallingCode) {
        this.countryCallingCode = countryCallingCode;
    }
}
