/*
 * Holds the country code of an IP lookup answer; it is null until set.
 */
package com.free.base.bean;

public class IpApiBean {
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
