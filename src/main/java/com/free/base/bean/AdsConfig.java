/*
 * Plain holder for one promoted app: its icon, title, description, package name and referrer. Each
 * field is read and written only through its getter and setter, with no checks, so any field not
 * set stays null.
 */
package com.free.base.bean;

public class AdsConfig {
    private String icon;
    private String title;
    private String desc;
    private String packageName;
    private String referrer;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }
}
