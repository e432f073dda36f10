package com.free.base.bean;

/**
 * A message from the server shown by MsgAlertView. An alert can be closed by the user; a lock
 * message marks a banned user.
 */
public class MsgBean {
    public static final int TYPE_ALERT = 1;
    public static final int TYPE_LOCK = 2;

    private String content;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isAlertType() {
        return type == TYPE_ALERT;
    }

    public boolean isLockType() {
        return type == TYPE_LOCK;
    }
}
