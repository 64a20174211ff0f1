/*
 * Tracks a report step's progress.
 */
package com.obmenix.ma.android.report

/**
 * INCOMPLETE until the step has what it needs, READY when it can be confirmed, CONFIRMED once
 * confirmed.
 */
enum class StepStatus {
    INCOMPLETE,
    READY,
    CONFIRMED;

    /**
     * READY and CONFIRMED both count as ready.
     */
    fun isReady(): Boolean = this != INCOMPLETE
}
