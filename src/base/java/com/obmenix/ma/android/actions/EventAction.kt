/*
 * An open PresenterAction subclass that other event actions can extend.
 */
package com.obmenix.ma.android.actions

open class EventAction : PresenterAction()
