/*
 * Declares the five load states, LOADING included for a load still under way.
 */
package com.obmenix.ma.android.objects.apiv2;

/**
 * Outcome of the latest load of a list from the network.
 */
public enum NetworkState {
    LOADING,
    SUCCESS,
    EMPTY,
    FAILED,
    NOT_AUTHENTICATED
}
