/*
 * Runs ReportEffects on its own, with fake repositories that answer by method name. submitReport
 * counts its calls and returns response, updateDraft applies the given function to draft, vote
 * fails as offline, and fetch returns photos as attachments. effectsOf passes one action to every
 * side effect, along with an empty ReportState, and collects what they emit. Each test changes one
 * of the fields above before calling effectsOf.
 */
package com.obmenix.ma.android.report.rxredux

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.issues.fake
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.BusyState
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ReadyState
import com.obmenix.ma.android.actions.Report.FetchDuplicateIssues
import com.obmenix.ma.android.actions.Report.FinishReport
import com.obmenix.ma.android.actions.Report.IssueCreationResponse
import com.obmenix.ma.android.actions.Report.IssueStatus
import com.obmenix.ma.android.actions.Report.MoveTo
import com.obmenix.ma.android.actions.Report.RefreshDraft
import com.obmenix.ma.android.actions.Report.SubmitForm
import com.obmenix.ma.android.actions.Report.ValidationErrors
import com.obmenix.ma.android.actions.Report.VoteIssue
import com.obmenix.ma.android.data.report.AttachmentRepository
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.data.report.ReportStepperRepository
import com.obmenix.ma.android.report.FieldValue
import com.obmenix.ma.android.report.ReportState
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException

/**
 * What the report's effects do when a submission or a vote does not go through.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportEffectsTest {
    private var submitted = 0
    private var draft = Draft(fieldValues = mapOf("depth" to FieldValue(isRequired = true)))
    private var response = IssueCreationResponse(IssueStatus.CREATED)
    private var photos = listOf<Attachment>()

    @Suppress("UNCHECKED_CAST")
    private val effects = ReportEffects(
            fake<ReportStepperRepository> { name, args ->
                when (name) {
                    "submitReport" -> Single.just(response).also { submitted++ }
                    "updateDraft" -> Single.just(draft to (args!![0] as (Draft) -> Draft)(draft))
                    "vote" -> Maybe.error<Any>(IOException("offline"))
                    else -> null
                }
            },
            fake<AttachmentRepository> { name, _ ->
                if (name == "fetch") Observable.just(RefreshAttachments("report", 5, photos)) else null
            },
            EventTracker(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())),
            RuntimeEnvironment.getApplication(),
            fake(),
            fake())

    /**
     * Every side effect sees the same single action and a new empty ReportState. Busy and ready
     * markers are dropped so only outcomes are compared, in the order the merge emits them.
     * blockingGet waits for every side effect to complete.
     */
    private fun effectsOf(action: PresenterAction): List<PresenterAction> =
            Observable.merge(effects.sideEffects().map { it(Observable.just(action)) { ReportState() } })
                    .filter { it !is BusyState && it !is ReadyState }
                    .toList().blockingGet()

    @Test
    fun aFailedPhotoHoldsTheReportBackAndOffersARetry() {
        // One attachment with an errorMessage stops the submit: the only effect is the retry
        // error, and submitReport is never called.
        photos = listOf(Attachment(filename = "photo.jpg", errorMessage = "upload failed"))

        assertEquals(listOf(ErrorDetails.retryImages()), effectsOf(SubmitForm))
        assertEquals(0, submitted)
    }

    @Test
    fun aRejectedReportShowsTheServerMessagesOnTheDetails() {
        // address is not one of the draft's fields, so its message goes under base with the key in
        // front: address and is outside the city become address is outside the city.
        response = IssueCreationResponse(IssueStatus.UNPROCESSABLE, validationErrors = ValidationErrors(mapOf(
                "depth" to arrayOf("must be a number"), "address" to arrayOf("is outside the city"))))

        // The effects come in this order: the updated draft, the move back to Details, then the
        // finish with the server's status.
        val (refresh, move, finish) = effectsOf(SubmitForm)

        val fields = (refresh as RefreshDraft).draft.fieldValues
        assertEquals(listOf("must be a number"), fields.getValue("depth").messages.map { it.text })
        assertEquals(listOf("address is outside the city"), fields.getValue("base").messages.map { it.text })
        assertEquals(MoveTo(ReportState.Step.Details), move)
        assertEquals(IssueStatus.UNPROCESSABLE, (finish as FinishReport).status)
    }

    @Test
    fun aFailedVoteIsShownAndTheDuplicatesAreLoadedAgain() {
        // The offline vote gives an error, followed by a new fetch of the duplicates.
        val (error, reload) = effectsOf(VoteIssue(Issue()))

        assertTrue(error is ErrorDetails)
        assertEquals(FetchDuplicateIssues(), reload)
    }
}
