/*
 * Stateless UI action object; every use refers to one shared instance.
 */
package com.obmenix.ma.android.actions

object LaunchLogin : UIAction()
