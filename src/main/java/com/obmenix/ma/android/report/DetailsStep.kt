/*
 * Renders the details step of a report form: it observes a shared view model's details live data,
 * rebuilds the input views when the request category changes, and sends each field edit back as an
 * update action. onStart needs the viewModelFactory injected in onCreate. Each emission calls
 * renderDetails before render, so the field views exist before their values and errors are drawn.
 * Field subscriptions and the button handler are held in disposables that onStop releases.
 */
package com.obmenix.ma.android.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.util.throttle
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.ConfirmStep
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.Report.UpdateField
import com.obmenix.ma.android.dagger.report.ReportActivityModule

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlin.Pair

class DetailsStep : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The category the form was last built for; if the incoming category is equal to it, the
     * rebuild is skipped.
     */
    private var previousRequestCategory: DetailedServiceRequestType? = null

    private lateinit var viewModel: ReportViewModel

    /**
     * Field views keyed by question primary key; render looks values up here and skips keys that
     * have no view.
     */
    private val fieldViews: MutableMap<String, FieldView> = mutableMapOf()

    private val disposables: CompositeDisposable = CompositeDisposable()

    private var buttonDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This injects viewModelFactory, which onStart reads; activity!! throws if the fragment is
        // not attached.
        application().networkComponent.reportActivityComponent(ReportActivityModule(activity!!)).reportStepperComponent().inject(this)
    }

    fun application(): MyApplication {
        return context!!.applicationContext as MyApplication
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_step_details, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The model is scoped to the activity, so any fragment of that activity asking for
        // ReportViewModel gets the same instance.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(ReportViewModel::class.java)
        viewModel.detailsStepLiveData.observe(viewLifecycleOwner, Observer { pair ->
            pair?.let {
                renderDetails(it.first)
                render(it.second)
            }
        })
    }

    fun dispatch(action: PresenterAction) {
        viewModel.dispatch(action)
    }

    /**
     * Stopping clears field subscriptions and previousRequestCategory, so a restart builds and
     * subscribes the fields again.
     */
    override fun onStop() {
        super.onStop()
        disposables.clear()
        previousRequestCategory = null
        buttonDisposable?.dispose()
        viewModel.detailsStepLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun render(state: DetailsState) {
        // hasNoErrors != false holds when the base entry is missing or has no errors, so the base
        // card appears only when base reports errors.
        if (state.fieldValues["base"]?.hasNoErrors != false) {
            requireView().findViewById<View>(R.id.baseCard).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.baseMessages).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.baseCard).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.baseMessages).visibility = View.VISIBLE
        }
        state.fieldValues.forEach {
            fieldViews[it.key]?.render(it.value)
            if (it.key == "base") {
                // Base messages go to their own text view, one message per line.
                requireView().findViewById<TextView>(R.id.baseMessages).text =
                        it.value.messages.joinToString(separator = "\n") { it.toString(context!!.resources) }
            }
        }

        renderNextButton(state.stepState, requireView().findViewById(R.id.detailNextButton))
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderDetails(state: RequestCategoryState) {
        // Rebuilding only on a category change keeps the existing views and subscriptions through
        // ordinary state emissions.
        if (previousRequestCategory == state.requestCategory) {
            return
        } else {
            previousRequestCategory = state.requestCategory
        }
        val fieldValueStreams: MutableList<Observable<Pair<String, FieldValue>>> = mutableListOf()
        // Subscriptions to the old field views are dropped before those views are removed from the
        // layout.
        this.disposables.clear()
        requireView().findViewById<LinearLayout>(R.id.report_form).removeAllViews()

        fieldViews.clear()
        // With duplicate primary keys only the first question gets a view; a question for which
        // buildView returns null gets no entry and no stream.
        state.requestCategory?.questions.orEmpty().forEach { question ->
            if (fieldViews.containsKey(question.primaryKey).not()) {
                // the summary question is only shown for the "other" category
                if (question.primaryKey == "summary" && state.requestCategory?.id != "other") {
                    return@forEach
                }
                activity?.let { activity ->
                    FieldFactory.buildView(activity, requireView().findViewById<LinearLayout>(R.id.report_form), question)?.let { fieldView ->
                        fieldViews[question.primaryKey] = fieldView
                        fieldValueStreams.add(fieldView.values)
                    }
                }
            }
        }

        // All field streams are merged into one subscription delivered on the main thread; an
        // empty list completes without any updates.
        this.disposables.add(Observable
                .merge(fieldValueStreams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dispatchFieldUpdate(it)
                })
    }

    private fun renderNextButton(state: StepState, button: Button) {
        // The previous throttled click subscription is disposed before a new one is bound, since
        // this runs on every render.
        buttonDisposable?.dispose()
        buttonDisposable = button.throttle {
            // Hides the keyboard, then asks the model to confirm the Details step.
            dispatch(HideKeyboard())
            dispatch(ConfirmStep(ReportState.Step.Details))
        }
        // The branch sets the text colour and yields the matching background colour: ready colours
        // when the step is ready, pending colours otherwise.
        val color = if (state.isReady()) {
            button.setTextColor(ContextCompat.getColor(requireActivity(), R.color.scf_next_step_text_ready))
            R.color.scf_next_step_ready
        } else {
            button.setTextColor(ContextCompat.getColor(requireActivity(), R.color.scf_next_step_text_pending))
            R.color.scf_next_step_pending
        }
        button.setBackgroundColor(ContextCompat.getColor(requireActivity(), color))
    }

    private fun dispatchFieldUpdate(update: Pair<String, FieldValue>) {
        // The field's primary key and new value become an UpdateField action.
        viewModel.dispatch(UpdateField(update.first, update.second))
    }
}
