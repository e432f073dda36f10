package com.free.base.bean;

/**
 * The tab settings of the sign-in answer; the app reads none of its fields.
 */
public class TabConfig {
}
