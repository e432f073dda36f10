package com.free.base.bean;

import android.graphics.drawable.Drawable;

/**
 * One share channel of the invite grid: its config (id, channel, text, icon) and the label of the
 * app that answers it.
 */
public class AppInfo {
    private String id;
    private String channel;
    private String text;
    private Drawable icon;
    private String label;
    private int index;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
