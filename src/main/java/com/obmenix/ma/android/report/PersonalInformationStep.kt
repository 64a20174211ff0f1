/*
 * Runs the personal-information step of a report flow. It inflates a layout, wires its buttons to
 * actions sent to a ReportViewModel shared with the host activity, and redraws itself from that
 * view model's LiveData. Injection happens in onCreate. Listeners and observers are attached in
 * onStart and removed in onStop, and onResume re-enables the submit buttons. A signed-in submit
 * dispatches SubmitForm directly. A guest submit first passes a SafetyNet reCAPTCHA check and then
 * dispatches SubmitFormAsGuest with the token, or ErrorDetails if the check fails.
 */
package com.obmenix.ma.android.report

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.daasuu.bl.BubbleLayout
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.StringUtils
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.PromptLogin
import com.obmenix.ma.android.actions.Report.PromptRegister
import com.obmenix.ma.android.actions.Report.ReportWithName
import com.obmenix.ma.android.actions.Report.ReportWithoutName
import com.obmenix.ma.android.actions.Report.SubmitForm
import com.obmenix.ma.android.actions.Report.SubmitFormAsGuest
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.util.MainThreadExecutor
import com.obmenix.ma.android.util.StyleUtil

import javax.inject.Inject

class PersonalInformationStep : Fragment() {

    /**
     * Filled by the injection in onCreate and used in onStart to get the view model, so injection
     * has to finish before the first onStart.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Converts dp values to pixels when the disclosure bubble's arrow is placed in renderView.
     */
    @Inject
    lateinit var displayService: DisplayService

    /**
     * Assigned in onStart after the click listeners are set; the listeners read it only when
     * clicked, by which time onStart has finished.
     */
    private lateinit var reportViewModel: ReportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the report component with the host activity and injects the fields above;
        // activity!! throws if the fragment is not attached.
        application().networkComponent.reportActivityComponent(ReportActivityModule(activity!!)).reportStepperComponent()
            .inject(this)
    }
    /**
     * context!! throws if the fragment is detached from its context.
     */
    fun application() = context!!.applicationContext as MyApplication


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_step_personal_info, container, false)
    }

    override fun onStart() {
        super.onStart()

        requireView().findViewById<Button>(R.id.signinButton).setOnClickListener {
            reportViewModel.dispatch(PromptLogin())
        }

        requireView().findViewById<Button>(R.id.signUpButton).setOnClickListener {
            reportViewModel.dispatch(PromptRegister())
        }

        // Disables both submit buttons before dispatching so repeated taps do nothing while a
        // submit runs; they are re-enabled when the in-progress LiveData emits false or on the
        // next onResume.
        requireView().findViewById<Button>(R.id.submit_authenticated).setOnClickListener {
            configureSubmitButton(false)
            reportViewModel.dispatch(SubmitForm)
        }

        // A guest submit goes through the reCAPTCHA check in submitAsGuest rather than dispatching
        // straight away.
        requireView().findViewById<Button>(R.id.asGuestButton).setOnClickListener{
            configureSubmitButton(false)
            submitAsGuest()
        }

        requireView().findViewById<Button>(R.id.show_display_name).setOnClickListener {
            reportViewModel.dispatch(ReportWithName)
        }

        requireView().findViewById<Button>(R.id.hide_display_name).setOnClickListener {
            reportViewModel.dispatch(ReportWithoutName)
        }

        // Scoped to the activity, so every fragment of that activity gets the same ReportViewModel
        // instance and shares its state.
        reportViewModel =
            ViewModelProviders.of(activity!!, viewModelFactory).get(ReportViewModel::class.java)

        // Null states are ignored; each non-null state redraws the whole step.
        reportViewModel.personalInformationStateLiveData.observe(viewLifecycleOwner, Observer { state ->
            state?.let { renderView(it) }
        })

        reportViewModel.submitInProgressStateLiveData.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                // An in-progress value of true makes the submit buttons unclickable, and false
                // makes them clickable again.
                configureSubmitButton(!state)
            }
        })
    }

    /**
     * Toggles the clickability of both submit buttons and their look: grey when disabled, dark
     * blue background and black guest text when enabled. Visibility is left unchanged.
     */
    private fun configureSubmitButton(clickable: Boolean){
        // Returns without change when the submit_authenticated button cannot be found in the
        // current view.
        if (requireView().findViewById<Button>(R.id.submit_authenticated) == null)
            return

        requireView().findViewById<Button>(R.id.submit_authenticated).isClickable = clickable
        requireView().findViewById<Button>(R.id.asGuestButton).isClickable = clickable

        if(!clickable){
            requireView().findViewById<Button>(R.id.submit_authenticated).background = ContextCompat.getDrawable(activity!!, R.color.scf_bg_grey)
            requireView().findViewById<Button>(R.id.asGuestButton).setTextColor(ContextCompat.getColor(activity!!, R.color.scf_bg_grey))
        }else{
            requireView().findViewById<Button>(R.id.submit_authenticated).background = ContextCompat.getDrawable(activity!!, R.color.scf_blue_primary_dark)
            requireView().findViewById<Button>(R.id.asGuestButton).setTextColor(ContextCompat.getColor(activity!!, R.color.black))
        }

    }

    override fun onResume() {
        super.onResume()
        // Re-enables submission each time the fragment resumes, for example after returning from
        // the login or register screens.
        configureSubmitButton(true)
    }

    override fun onStop() {
        super.onStop()

        // Removes the listeners and observers added in onStart, so the next onStart can register
        // them again without duplicate observers.
        requireView().findViewById<Button>(R.id.signinButton).setOnClickListener(null)
        requireView().findViewById<Button>(R.id.signUpButton).setOnClickListener(null)
        requireView().findViewById<Button>(R.id.submit_authenticated).setOnClickListener(null)
        requireView().findViewById<Button>(R.id.show_display_name).setOnClickListener(null)
        requireView().findViewById<Button>(R.id.hide_display_name).setOnClickListener(null)
        reportViewModel.personalInformationStateLiveData.removeObservers(viewLifecycleOwner)
        reportViewModel.submitInProgressStateLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun renderView(personalInformationState: PersonalInformationState) {
        // A blank user shows the sign-in, sign-up and guest state. Everything else is rendered only for a
        // signed-in user.
        if (StringUtils.isBlank(personalInformationState.user)) {
            requireView().findViewById<Group>(R.id.authenticated_group).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.noUserState).visibility = View.VISIBLE
            renderGuestSubmission(personalInformationState.permitGuestReporting)
        } else {
            requireView().findViewById<Group>(R.id.authenticated_group).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.noUserState).visibility = View.GONE

            // The text is set again on every render; only the submit button text below depends on
            // the state.
            requireView().findViewById<Button>(R.id.show_display_name).text = getString(R.string.rpt_show_display_name)

            if (personalInformationState.disguiseReporter) {
                renderAsSelected(requireView().findViewById(R.id.hide_display_name))
                renderAsNotSelected(requireView().findViewById(R.id.show_display_name))
            } else {
                renderAsNotSelected(requireView().findViewById(R.id.hide_display_name))
                renderAsSelected(requireView().findViewById(R.id.show_display_name))
            }

            // Slides the show-name button 12 pixels right when the reporter is disguised and back
            // to 0 otherwise; translationX is in pixels, not dp.
            ObjectAnimator.ofFloat(requireView().findViewById<Button>(R.id.show_display_name), "translationX",
                if (personalInformationState.disguiseReporter) 12f else 0f).start()

            requireView().findViewById<Button>(R.id.submit_authenticated).text = if (personalInformationState.disguiseReporter)
                getString(R.string.rpt_submit_without_display_name)
            else
                getString(R.string.rpt_submit_with_display_name, personalInformationState.user)

            // Points the bubble arrow under the hide-name button, measured from the bubble's right
            // edge. Example at 2 px per dp with a 200 px button: the center is 100, plus 16 gives
            // 116, and raising that to the 128 px floor (ARROW_OFFSET) gives 128. A 600 px bubble
            // then places the arrow at 472. Before layout the widths are 0, so the floor decides
            // the position.
            if (personalInformationState.disguiseReporter) {
                val showDisplayNameButtonCenter = requireView().findViewById<Button>(R.id.hide_display_name).width / 2
                val bubbleLeftEdge = (showDisplayNameButtonCenter + displayService.getPixelsForDp(8)).coerceAtLeast(displayService.getPixelsForDp(ARROW_OFFSET))
                requireView().findViewById<BubbleLayout>(R.id.disclosure_layout).setArrowPosition((requireView().findViewById<BubbleLayout>(R.id.disclosure_layout).width - bubbleLeftEdge).toFloat())

                // A private request type uses the private disclosure text and the private-request
                // notice; otherwise the general texts are used.
                if(personalInformationState.privateRequestTypeSelected){
                    requireView().findViewById<TextView>(R.id.disclosure).text = StyleUtil.fromHtml(
                        getString(R.string.rpt_disclosure_without_identity_private)
                    )

                requireView().findViewById<TextView>(R.id.signed_in).text = StyleUtil.fromHtml(
                    getString(
                        R.string.rpt_private_request_notice_submit_step,
                        personalInformationState.requestName,
                        personalInformationState.orgName
                    )
                )}else {
                    requireView().findViewById<TextView>(R.id.disclosure).text = StyleUtil.fromHtml(
                        getString(R.string.rpt_disclosure_without_identity)
                    )

                    requireView().findViewById<TextView>(R.id.signed_in).text = StyleUtil.fromHtml(
                        getString(
                            R.string.rpt_submit_as_self_summary,
                            personalInformationState.requestName,
                            personalInformationState.orgName
                        )
                    )
                }
            } else {
                // Points the arrow under the show-name button, measured from the left. Example at
                // 2 px per dp with a 300 px button: 150 minus 16 gives 134, which is above the 128
                // px floor, so the arrow sits at 134.
                val showDisplayNameButtonCenter = requireView().findViewById<Button>(R.id.show_display_name).width / 2
                val bubbleLeftEdge = (showDisplayNameButtonCenter - displayService.getPixelsForDp(8)).coerceAtLeast(displayService.getPixelsForDp(ARROW_OFFSET))
                requireView().findViewById<BubbleLayout>(R.id.disclosure_layout).setArrowPosition(bubbleLeftEdge.toFloat())

                // Same choice as in the disguised case, but both disclosure texts include the
                // user's name.
                if(personalInformationState.privateRequestTypeSelected){
                    requireView().findViewById<TextView>(R.id.disclosure).text = StyleUtil.fromHtml(
                        getString(
                            R.string.rpt_disclosure_with_identity_private,
                            personalInformationState.user
                        )
                    )
                    requireView().findViewById<TextView>(R.id.signed_in).text = StyleUtil.fromHtml(
                        getString(
                            R.string.rpt_private_request_notice_submit_step,
                            personalInformationState.requestName,
                            personalInformationState.orgName
                        )
                    )
                }else {
                    requireView().findViewById<TextView>(R.id.disclosure).text = StyleUtil.fromHtml(
                        getString(
                            R.string.rpt_disclosure_with_identity,
                            personalInformationState.user
                        )
                    )

                    requireView().findViewById<TextView>(R.id.signed_in).text = StyleUtil.fromHtml(
                        getString(
                            R.string.rpt_submit_as_self_summary,
                            personalInformationState.requestName,
                            personalInformationState.orgName
                        )
                    )
                }
            }
        }
    }

    /**
     * Hides the guest button, the separator and the guest details unless the state allows guest
     * reporting; otherwise they are shown.
     */
    private fun renderGuestSubmission(permitGuestReporting : Boolean){
        requireView().findViewById<Button>(R.id.asGuestButton).makeGoneUnless(permitGuestReporting)
        requireView().findViewById<TextView>(R.id.orSeparator).makeGoneUnless(permitGuestReporting)
        requireView().findViewById<TextView>(R.id.guestReportingDetails).makeGoneUnless(permitGuestReporting)
    }

    private fun renderAsSelected(button: Button) {
        button.setTextColor(ContextCompat.getColor(context!!, R.color.scf_blue_primary_dark))
        // Calling mutate means the color filter below tints only this button's copy and not other
        // drawables loaded from the same resource.
        val background = ContextCompat.getDrawable(context!!, R.drawable.heavy_stroke_bottom_background)!!.mutate()
        button.background = background
        background.setColorFilter(ContextCompat.getColor(context!!, R.color.scf_blue_primary_dark), PorterDuff.Mode.SRC_IN)

    }

    private fun renderAsNotSelected(button: Button) {
        button.setTextColor(ContextCompat.getColor(context!!, R.color.scf_gray3))
        // Removing the background drops the underline that renderAsSelected applies.
        button.background = null
    }

    /**
     * Both callbacks run on MainThreadExecutor so they can touch views and dispatch to the view
     * model.
     */
    private fun submitAsGuest(){
        val executor = MainThreadExecutor()
        SafetyNet.getClient(activity as Activity
        ).verifyWithRecaptcha(getString(R.string.recaptcha_key))
            .addOnSuccessListener(executor,
                OnSuccessListener { response ->

                    val userResponseToken = response.tokenResult
                    // Dispatches only for a non-null, non-empty token. Otherwise nothing is
                    // dispatched and the buttons stay as configureSubmitButton(false) left them
                    // until onResume or an in-progress emission.
                    if (response.tokenResult?.isNotEmpty() == true) {
                        reportViewModel.dispatch(SubmitFormAsGuest(userResponseToken?:""))
                    }
                })
            .addOnFailureListener(executor, OnFailureListener { e ->
                if (e is ApiException) {
                    // For an ApiException, the log shows the readable name of the status code
                    // instead of the exception message.
                    Log.d("reCAPTCHA", "Error: ${CommonStatusCodes.getStatusCodeString(e.statusCode)}")
                } else {
                    Log.d("reCAPTCHA", "Error: ${e.message}")
                }
                // The view may already be destroyed when the callback arrives, and requireView
                // inside configureSubmitButton would throw in that case.
                if (view != null) {
                    configureSubmitButton(true)
                }
                // Reports the failed guest check through the view model; the fragment shows no
                // error itself.
                reportViewModel.dispatch(ErrorDetails(R.string.err_guest_authentication_failed))
            })
    }

    companion object {
        const val ARROW_WIDTH = 16
        /**
         * The minimum arrow position in dp, used as the lower bound in both arrow calculations in
         * renderView.
         */
        const val ARROW_OFFSET = 64
    }
}
