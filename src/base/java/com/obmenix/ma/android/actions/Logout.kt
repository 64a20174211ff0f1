/*
 * An InteractorAction class; each dispatch creates a new instance.
 */
package com.obmenix.ma.android.actions

class Logout : InteractorAction()
