/*
 * Lets a screen supply the name it is tracked under.
 */
package com.obmenix.base.analytics;

/**
 * A screen that reports itself to analytics under this name.
 */
public interface HasAnalyticsName {
    String getCanonicalStringName();
}
