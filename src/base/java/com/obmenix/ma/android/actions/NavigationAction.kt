/*
 * An open PresenterAction subclass, which ForceReady extends.
 */
package com.obmenix.ma.android.actions

open class NavigationAction : PresenterAction()
