/*
 * Event type whose constructor takes an event name string.
 */
package com.free.base.event;

public class ReportEvent {

    public ReportEvent(String eventName) {
    }
}
