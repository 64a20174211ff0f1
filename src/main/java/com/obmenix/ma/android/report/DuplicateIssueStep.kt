/*
 * A report wizard step that lists existing issues which may duplicate the one being reported, so
 * the user can vote on one, open it, or move on. Dependencies are injected in onCreate, and the
 * ReportViewModel is fetched in onStart, so injection has to come first. Each new
 * DuplicateIssueState from the view model redraws the whole list. Row and button interactions only
 * dispatch actions (ConfirmStep, VoteIssue, UnVoteIssue, ShowIssueDetail) back to the view model.
 * onStop detaches the button listener and the observers that onStart attached.
 */
package com.obmenix.ma.android.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.obmenix.base.actions.feed.ShowIssueDetail
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.dateTime
import com.obmenix.base.util.throttle
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Report.ConfirmStep
import com.obmenix.ma.android.actions.Report.UnVoteIssue
import com.obmenix.ma.android.actions.Report.VoteIssue
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.threeten.bp.format.FormatStyle

class DuplicateIssueStep : Fragment() {
    private lateinit var reportViewModel: ReportViewModel
    /**
     * Holds the subscription returned by the throttle helper for the next button; it is reassigned
     * on every onStart.
     */
    private var buttonDisposable: Disposable? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var statusColor: StatusColor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onStart, because onStart needs viewModelFactory and
        // renderView needs statusColor; the fragment must already be attached to an activity.
        application().getNetworkComponent()
            .reportActivityComponent(ReportActivityModule(activity!!))
            .reportStepperComponent()
            .inject(this)
    }

    fun application(): MyApplication {
        // The cast succeeds only if the app's Application class is MyApplication.
        return context!!.applicationContext as MyApplication
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_step_duplicates, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The lambda reads reportViewModel only when a click arrives, so assigning the view model
        // on the next statement is early enough.
        buttonDisposable = requireView().findViewById<View>(R.id.duplicateNextButton).throttle {
            reportViewModel.dispatch(ConfirmStep(ReportState.Step.Duplicates))
        }
        // Scoping the view model to the activity gives this step the same ReportViewModel instance
        // as the other steps hosted there.
        reportViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(ReportViewModel::class.java)
        // Null emissions are skipped, so the list keeps its last rendering.
        reportViewModel.duplicateIssueStateLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { duplicateIssueState -> renderView(duplicateIssueState) }
        })
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<View>(R.id.duplicateNextButton).setOnClickListener(null)
        // Each onStart registers a new Observer instance, so without this removal a restarted
        // fragment would render every state once per earlier start.
        reportViewModel.duplicateIssueStateLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun renderView(duplicateIssueState: DuplicateIssueState) {
        // Rebuild the container with one row per duplicate issue from the view model's list
        requireView().findViewById<LinearLayout>(R.id.duplicateIssueListContainer).removeAllViews()
        // The count is reported only when duplicates exist, and the host activity must be a
        // ReportActivity for this cast to work.
        if (duplicateIssueState.duplicateIssueList.isNotEmpty()) (activity as ReportActivity).trackDuplicateIssues(duplicateIssueState.duplicateIssueList.size)
        for (issue in duplicateIssueState.duplicateIssueList) {
            // The container is passed only so the row gets matching layout params; attachToRoot is
            // false because the row is added explicitly at the end of the loop.
            val view: View = LayoutInflater.from(context).inflate(R.layout.stepper_duplicate_issue_row, requireView().findViewById(R.id.duplicateIssueListContainer), false)
            val summaryTV = view.findViewById<TextView>(R.id.duplicate_issue_summary)
            val addressTV = view.findViewById<TextView>(R.id.duplicate_issue_address)
            val statusTV = view.findViewById<TextView>(R.id.duplicate_issue_status)
            val chkVote = view.findViewById<CheckBox>(R.id.row_iss_votes_btn)
            val descriptionTV = view.findViewById<TextView>(R.id.duplicate_issue_desc)
            val createdTV = view.findViewById<TextView>(R.id.duplicate_issue_date)
            val statusColorDot = view.findViewById<ImageView>(R.id.status_dot)
            // The vote state is set before the listener is attached, so restoring the checkbox
            // does not dispatch a VoteIssue or UnVoteIssue.
            chkVote.isChecked = issue.isVotedBefore
            chkVote.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    reportViewModel.dispatch(VoteIssue(issue))
                } else {
                    reportViewModel.dispatch(UnVoteIssue(issue))
                }
            }
            view.setOnClickListener { reportViewModel.dispatch(ShowIssueDetail(issue)) }
            summaryTV.text = issue.summary
            addressTV.text = issue.address
            statusTV.text = issue.status
            descriptionTV.text = issue.description
            // The creation time is formatted in the SHORT style and substituted into the localized
            // date template.
            createdTV.text = String.format(activity!!.getString(R.string.rpt_duplicate_issue_date), issue.localCreatedAt().dateTime(FormatStyle.SHORT))
            // The dot drawable is tinted with the colour that StatusColor maps from the issue's
            // status string.
            statusColorDot.setImageDrawable(DisplayService.tintColor(context, R.drawable.status_dot, statusColor.getStatusColor(issue.status)))
            requireView().findViewById<LinearLayout>(R.id.duplicateIssueListContainer).addView(view)
        }
    }
}
