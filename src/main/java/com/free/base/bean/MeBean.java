/*
 * One invitee as the invite rank answer lists them: points, phone and inviteeSip. All are kept as
 * strings, so points must be parsed before any arithmetic.
 */
package com.free.base.bean;

public class MeBean {
    private String points;
    private String phone;
    private String inviteeSip;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInviteeSip() {
        return inviteeSip;
    }

    public void setInviteeSip(String inviteeSip) {
        this.inviteeSip = inviteeSip;
    }
}
