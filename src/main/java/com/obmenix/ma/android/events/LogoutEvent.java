package com.obmenix.ma.android.events;

/**
 * Posted on the event bus when the user signs out.
 */
public class LogoutEvent {
}
