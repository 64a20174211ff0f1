package com.obmenix.ma.android.actions

/**
 * Root of every action that flows through the stores.
 */
open class Action
