/*
 * Holds a user's status and the timing of a ban: when it started, when it was last updated and how
 * long remains. Only the remaining time has a default.
 */
package com.free.base.bean;

public class ForbiddenBean {
    private int userStatus;
    private long forbiddenStartTime;
    private long forbiddenUpdateTime;
    /**
     * Defaults to one day: 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, kept until a setter
     * replaces it.
     */
    private long forbiddenRemainTime = 24 * 60 * 60 * 1000L;

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public long getForbiddenStartTime() {
        return forbiddenStartTime;
    }

    public void setForbiddenStartTime(long forbiddenStartTime) {
        this.forbiddenStartTime = forbiddenStartTime;
    }

    public long getForbiddenUpdateTime() {
        return forbiddenUpdateTime;
    }

    public void setForbiddenUpdateTime(long forbiddenUpdateTime) {
        this.forbiddenUpdateTime = forbiddenUpdateTime;
    }

    public long getForbiddenRemainTime() {
        return forbiddenRemainTime;
    }

    public void setForbiddenRemainTime(long forbiddenRemainTime) {
        this.forbiddenRemainTime = forbiddenRemainTime;
    }
}
