package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.StartActivity
import com.obmenix.ma.android.actions.UIAction

/**
 * Opens an activity to let the user sign up
 */
class PromptRegister : UIAction(), StartActivity
