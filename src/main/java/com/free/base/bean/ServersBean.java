package com.free.base.bean;

/**
 * A server list entry of the sign-in answer; the app reads none of its fields.
 */
public class ServersBean {
}
