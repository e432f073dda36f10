package com.free.ads.event;

/**
 * EventBus event posted when an unlock ad closes: every screen that subscribes finishes.
 */
public class FinishAllActivityEvent {
}
