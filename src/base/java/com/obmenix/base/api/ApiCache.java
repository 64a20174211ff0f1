/*
 * Callers read the shared value through getValue and call invalidate when it must be fetched
 * again.
 */
package com.obmenix.base.api;

import io.reactivex.Single;

/**
 * One remotely fetched value, shared until invalidated. Kept in Java so Kotlin callers can read
 * getValue() as the property value.
 */
public interface ApiCache<T> {
    Single<T> getValue();

    void invalidate();
}
