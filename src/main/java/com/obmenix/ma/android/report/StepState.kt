/*
 * Holds a report step's mutable status and messages; readiness comes from the status itself.
 */
package com.obmenix.ma.android.report

import com.obmenix.ma.android.actions.Message

data class StepState(
    var status:StepStatus = StepStatus.INCOMPLETE,
    val messages:List<Message> = listOf<Message>()
){
    fun isReady():Boolean{
        return status.isReady()
    }

}
