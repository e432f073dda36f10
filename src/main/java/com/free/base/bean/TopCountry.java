/*
 * Pairs one points value, kept as a string, with the country codes it applies to. The list is null
 * until set.
 */
package com.free.base.bean;

import java.util.List;

/**
 * The countries whose invites earn the same points.
 */
public class TopCountry {
    private String points;
    private List<String> countryCodeList;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public List<String> getCountryCodeList() {
        return countryCodeList;
    }

    public void setCountryCodeList(List<String> countryCodeList) {
        this.countryCodeList = countryCodeList;
    }
}
