/*
 * Tests ReportReducer as a pure function of state and action. at builds a ReportState at a given
 * step, with an optional list of duplicates, and each assertion reduces one action and reads the
 * resulting step or step state. The duplicate list decides whether Duplicates is a stop between
 * Category and Images, going both forward and back. AckConfirmStep moves on only when its messages
 * are empty and only when it names the current step.
 */
package com.obmenix.ma.android.report.rxredux

import android.app.Application
import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.Report.AckConfirmStep
import com.obmenix.ma.android.actions.Report.MoveBack
import com.obmenix.ma.android.actions.Report.MoveForward
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.report.DuplicateIssueState
import com.obmenix.ma.android.report.ReportState
import com.obmenix.ma.android.report.ReportState.Step
import com.obmenix.ma.android.report.SynopsisState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The report's step rules: forward, back and confirm.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportReducerTest {
    private val reducer = ReportReducer()

    private fun at(step: Step, duplicates: List<Issue> = emptyList()) = ReportState(
            synopsisState = SynopsisState(currentStep = step),
            duplicateIssueState = DuplicateIssueState(duplicateIssueList = duplicates))

    @Test
    fun theDuplicatesStepIsOnlyPassedThroughWhenThereAreDuplicates() {
        assertEquals(Step.Images, reducer.reduce(at(Step.Category), MoveForward()).currentStep)
        assertEquals(Step.Duplicates, reducer.reduce(at(Step.Category, listOf(Issue())), MoveForward()).currentStep)
        assertEquals(Step.Category, reducer.reduce(at(Step.Images), MoveBack()).currentStep)
        assertEquals(Step.Duplicates, reducer.reduce(at(Step.Images, listOf(Issue())), MoveBack()).currentStep)
    }

    @Test
    fun theFirstAndLastStepsAreEnds() {
        // Going back from the first step or forward from the last leaves the step unchanged; it
        // does not wrap around.
        assertEquals(Step.Location, reducer.reduce(at(Step.Location), MoveBack()).currentStep)
        assertEquals(Step.Identity, reducer.reduce(at(Step.Identity), MoveForward()).currentStep)
    }

    @Test
    fun aConfirmedStepMovesOnUnlessItHasMessages() {
        val required = listOf(Message(text = "required"))

        val blocked = reducer.reduce(at(Step.Details), AckConfirmStep(Step.Details, Draft(), required))
        // The second confirm starts from the blocked state, so it shows that empty messages both
        // clear the old ones and move on to Identity.
        val passed = reducer.reduce(blocked, AckConfirmStep(Step.Details, Draft()))

        assertEquals(Step.Details, blocked.currentStep)
        assertEquals(required, blocked.detailsState.stepState.messages)
        assertEquals(Step.Identity, passed.currentStep)
        assertEquals(emptyList<Message>(), passed.detailsState.stepState.messages)
    }

    @Test
    fun aCategoryConfirmedWithDuplicatesShowsThem() {
        // Here the duplicates come in the draft rather than in the state, and the reducer copies
        // them into the duplicate state.
        val confirmed = reducer.reduce(at(Step.Category), AckConfirmStep(Step.Category, Draft(duplicateIssues = listOf(Issue()))))

        assertEquals(Step.Duplicates, confirmed.currentStep)
        assertEquals(1, confirmed.duplicateIssueState.duplicateIssueList.size)
    }

    @Test
    fun aLateConfirmationDoesNotMoveAnotherStep() {
        // A confirmation for Category that arrives while the report is at Location leaves the step
        // where it is.
        assertEquals(Step.Location, reducer.reduce(at(Step.Location), AckConfirmStep(Step.Category, Draft())).currentStep)
    }
}
