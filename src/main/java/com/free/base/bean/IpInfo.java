/*
 * Holds the country of an IP lookup answer, null until set.
 */
package com.free.base.bean;

public class IpInfo {
    private String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
