/*
 * Carries the five text fields of one ad (title, desc, icon, bigImage, packageName) and moves them
 * between components as a Parcelable. writeToParcel writes them in that order, and the Parcel
 * constructor reads them back in the same order.
 */
package com.free.ads.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One in-house ad (one of our own apps): filled by fastjson from the content and family configs and
 * handed to ContentIntAd as a Parcelable extra.
 */
public class ContentAdsBean implements Parcelable {
    private String title;
    private String desc;
    private String icon;
    private String bigImage;
    private String packageName;

    /**
     * Leaves every field null until the setters fill them.
     */
    public ContentAdsBean() {
    }

    /**
     * The read order must match writeToParcel exactly. A field added to one side must go at the
     * same position in the other, or every later field is read into the wrong slot.
     */
    protected ContentAdsBean(Parcel in) {
        title = in.readString();
        desc = in.readString();
        icon = in.readString();
        bigImage = in.readString();
        packageName = in.readString();
    }

    /**
     * The platform uses this to rebuild the bean from a Parcel, for example when an Intent extra
     * holding it is read.
     */
    public static final Creator<ContentAdsBean> CREATOR = new Creator<ContentAdsBean>() {
        @Override
        public ContentAdsBean createFromParcel(Parcel in) {
            return new ContentAdsBean(in);
        }

        @Override
        public ContentAdsBean[] newArray(int size) {
            return new ContentAdsBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(icon);
        dest.writeString(bigImage);
        dest.writeString(packageName);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
