package com.obmenix.ma.android.actions

/**
 * Marks a UI action that opens another activity.
 */
interface StartActivity
