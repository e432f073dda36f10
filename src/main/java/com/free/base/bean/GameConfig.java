/*
 * Holds a game's settings: its url, a start timer, starting points, a rate per key and a user
 * rate. Every field is plain, with no checks.
 */
package com.free.base.bean;

import java.util.Map;

public class GameConfig {
    private String url;
    private int startTimer;
    private int startPoints;
    /**
     * The map is null until set. When it is set, get on a key it lacks returns null rather than
     * zero.
     */
    private Map<String, Double> geoRate;
    private int userRate;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStartTimer() {
        return startTimer;
    }

    public void setStartTimer(int startTimer) {
        this.startTimer = startTimer;
    }

    public int getStartPoints() {
        return startPoints;
    }

    public void setStartPoints(int startPoints) {
        this.startPoints = startPoints;
    }

    public Map<String, Double> getGeoRate() {
        return geoRate;
    }

    public void setGeoRate(Map<String, Double> geoRate) {
        this.geoRate = geoRate;
    }

    public int getUserRate() {
        return userRate;
    }

    public void setUserRate(int userRate) {
        this.userRate = userRate;
    }
}
