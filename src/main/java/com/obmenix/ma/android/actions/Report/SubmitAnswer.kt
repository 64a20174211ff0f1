package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.Answer
import com.obmenix.ma.android.actions.InteractorAction

/**
 * User entered an answer in the report form
 */
data class SubmitAnswer(val answer: Answer) : InteractorAction()
