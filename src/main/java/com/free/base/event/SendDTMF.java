/*
 * Event type whose constructor takes a DTMF string.
 */
package com.free.base.event;

public class SendDTMF {

    public SendDTMF(String dtmf) {
    }
}
