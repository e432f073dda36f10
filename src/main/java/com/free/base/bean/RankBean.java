/*
 * One row of the invite ranking: points, invitee count and phone. All are strings as received, so
 * points and counts need parsing before they are compared or added.
 */
package com.free.base.bean;

public class RankBean {
    private String points;
    private String inviteeCount;
    private String phone;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getInviteeCount() {
        return inviteeCount;
    }

    public void setInviteeCount(String inviteeCount) {
        this.inviteeCount = inviteeCount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
