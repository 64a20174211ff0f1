/*
 * Shows the report flow's category-selection step and keeps it in step with the activity-scoped
 * ReportViewModel. In onStart it builds the list adapter, observes the view model's category state
 * and turns debounced typing in the query box into CategoryQuery actions. Each state goes to
 * render, which shows exactly one of three panels: community-only cards, the no-categories panel
 * or the category list. The card texts and links come from remote strings resolved asynchronously.
 * Taps on a category may first show a confirmation dialog, then dispatch RequestTypeSelected.
 * onStop undoes the onStart work, so each start begins fresh.
 */
package com.obmenix.ma.android.report

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.repository.RemoteStringsRepo
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Report.CategoryQuery
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.Report.PromptLoginForCategories
import com.obmenix.ma.android.actions.Report.RequestTypeSelected
import com.obmenix.ma.android.adapters.ServiceRequestTypeAdapter
import com.obmenix.ma.android.adapters.TypedAdapterItem
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.util.launchBrowser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_request_category_step.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Receives list taps from ServiceRequestTypeAdapter through OnItemClickListener and sends every
 * user action to the view model through dispatch.
 */
class RequestCategoryStep : Fragment(), ServiceRequestTypeAdapter.OnItemClickListener {

    /**
     * Filled in by the injection in onCreate, which runs before onStart first uses it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var remoteStringsService : RemoteStringsRepo

    private lateinit var reportViewModel: ReportViewModel

    /**
     * Kept apart from disposables because it is set and disposed directly in onStart and onStop.
     */
    private lateinit var queryObserver: Disposable
    /**
     * A new instance is made on every onStart, and onStop clears it, dropping pending
     * remote-string requests.
     */
    private lateinit var disposables: CompositeDisposable

    private lateinit var serviceRequestTypeAdapter: ServiceRequestTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! throws if the fragment is not attached when this runs.
        application().networkComponent.reportActivityComponent(ReportActivityModule(activity!!)).reportStepperComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_request_category_step, container, false)

    override fun onStart() {
        super.onStart()

        // Created before setupRecyclerView and the observer, because render's withRemoteStrings
        // adds to it.
        disposables = CompositeDisposable()

        // The adapter must exist before the observer below can call render.
        setupRecyclerView()

        // Scoped to the activity, so any fragment that uses the same activity and factory shares
        // this instance and its state.
        reportViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(com.obmenix.ma.android.report.ReportViewModel::class.java)
        // Tied to viewLifecycleOwner and removed in onStop, so it is not stacked on each restart.
        reportViewModel.requestCategoryStateLiveData.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                render(state)
            }
        })

        // skipInitialValue drops the text present at subscription. debounce sends only the last
        // text after a 200 ms pause, so typing "abc" quickly sends one CategoryQuery("abc").
        // debounce emits off the main thread, so observeOn brings the dispatch back to it.
        queryObserver = RxTextView.textChanges(category_query)
                .skipInitialValue()
                .debounce(200, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { query -> reportViewModel.dispatch(CategoryQuery(query)) }

        category_signin.setOnClickListener { reportViewModel.dispatch(PromptLoginForCategories()) }
    }

    override fun onStop() {
        super.onStop()
        // Undoes each registration made in onStart, so the next onStart can register them again
        // without doubling them.
        queryObserver.dispose()
        disposables.clear()
        serviceRequestTypeAdapter.dispose()
        category_signin.setOnClickListener(null)
        reportViewModel.requestCategoryStateLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setupRecyclerView() {

        // Starts empty. render fills it through setServiceRequestTypes.
        serviceRequestTypeAdapter = ServiceRequestTypeAdapter(ArrayList<TypedAdapterItem>(), this)
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        service_request_types_list.layoutManager = mLayoutManager
        service_request_types_list.setHasFixedSize(true)
        service_request_types_list.adapter = serviceRequestTypeAdapter

    }

    /**
     * The branches are checked in order: onlyCommunity wins even when categories is not empty.
     * Each branch sets all three panel visibilities itself.
     */
    private fun render(state: RequestCategoryState) {

        // Only sets the text when it differs. Otherwise it would reset the cursor and raise a text
        // change that sends the same query back to the view model.
        if (category_query.text.toString() != state.query) {
            category_query.setText(state.query)
        }

        privateRequestExplanation.visibility = if (state.hasPrivateRequest()) View.VISIBLE else View.GONE

        if (state.onlyCommunity) {
            other_request_view.visibility = View.VISIBLE
            request_category_list.visibility = View.GONE
            no_request_view.visibility = View.GONE

            // Clears the list so stale categories are not kept while it is hidden.
            serviceRequestTypeAdapter.setServiceRequestTypes(mapOf(), null, false)
            // Every render starts a new resolve and rebinds every card's text and listeners once
            // the strings arrive.
            withRemoteStrings { strings ->
                other_request_card_two.visibility = if(strings.getSetting("ptn_2_visibility") == "visible" ) View.VISIBLE else View.GONE
                other_request_card_three.visibility = if(strings.getSetting("ptn_3_visibility") == "visible" ) View.VISIBLE else View.GONE

                other_request_title.text = strings.getValueOrResource("no_verified_service_providers")
                other_request_body.text =  strings.getValueOrResource("no_verified_service_providers_body")

                ptn_1_title.text =  strings.getValueOrResource("ptn_1_title")
                ptn_1_body.text =  strings.getValueOrResource("ptn_1_body")
                ptn_1_label1.text =  strings.getValueOrResource("ptn_1_label1")
                ptn_1_label1.setOnClickListener {
                    // Acts as if the first category were picked, with detailsPresent deciding
                    // whether to confirm.
                    onServiceRequestTypeItemClicked(state.categories[0], state.detailsPresent)
                }
                ptn_1_label2.text =  strings.getValueOrResource("ptn_1_label2")
                ptn_1_label2.setOnClickListener {
                    reportViewModel.dispatch(PromptLoginForCategories())
                }

                ptn_2_title.text =  strings.getValueOrResource("ptn_2_title")
                ptn_2_body.text =  strings.getValueOrResource("ptn_2_body")
                ptn_2_label1.text =  strings.getValueOrResource("ptn_2_label1")
                ptn_2_label1.setOnClickListener {
                    val url = strings.getSetting("ptn_2_url1")

                    // A click does nothing when the setting is not a valid URL.
                    if (URLUtil.isValidUrl(url)) {
                        launchBrowser(Intent(), url, QUERY_UTM_SOURCE, this)
                    }
                }
                ptn_2_label2.text =  strings.getValueOrResource("ptn_2_label2")
                ptn_2_label2.setOnClickListener {
                    val url = strings.getSetting("ptn_2_url2")
                    if (URLUtil.isValidUrl(url)) {
                        launchBrowser(Intent(),url,QUERY_UTM_SOURCE,this)
                    }
                }

                ptn_3_title.text =  strings.getValueOrResource("ptn_3_title")
                ptn_3_body.text =  strings.getValueOrResource("ptn_3_body")
                ptn_3_label1.text =  strings.getValueOrResource("ptn_3_label1")
                ptn_3_label1.setOnClickListener {
                    val url = strings.getSetting("ptn_3_url1")
                    if (URLUtil.isValidUrl(url)) {
                        launchBrowser(Intent(),url,QUERY_UTM_SOURCE,this)
                    }
                }

                ptn_3_label2.text =  strings.getValueOrResource("ptn_3_label2")
                ptn_3_label2.setOnClickListener {
                    val url = strings.getSetting("ptn_3_url2")
                    if (URLUtil.isValidUrl(url)) {
                        launchBrowser(Intent(),url,QUERY_UTM_SOURCE,this)
                    }
                }

            }

        } else if (state.categories.isEmpty()) {
            // Reached only when onlyCommunity is false and no categories are present.
            no_request_view.visibility = View.VISIBLE
            other_request_view.visibility = View.GONE
            request_category_list.visibility = View.GONE

            // The sign-in prompt is shown only to signed-out users.
            if (!state.userSignedIn) {
                no_request_signin.visibility = View.VISIBLE
            } else {
                no_request_signin.visibility = View.GONE
            }

            // Same async pattern as the community branch: texts and link listeners are bound once
            // the strings resolve.
            withRemoteStrings { strings ->
                introduce_us.visibility = if(strings.getSetting("no_request_visibility") == "visible" ) View.VISIBLE else View.GONE
                no_request_title.text =  strings.getValueOrResource("no_request_title")
                no_request_body.text =  strings.getValueOrResource("no_request_body")
                no_request_label1.text =  strings.getValueOrResource("no_request_label1")
                no_request_label1.setOnClickListener {
                    val url = strings.getSetting("no_request_url1")
                    launchBrowser(Intent(),url,QUERY_UTM_SOURCE,this)
                }
                no_request_label2.text =  strings.getValueOrResource("no_request_label2")
                no_request_label2.setOnClickListener {
                    val url = strings.getSetting("no_request_url2")
                    launchBrowser(Intent(),url,QUERY_UTM_SOURCE,this)
                }

            }

        } else {
            request_category_list.visibility = View.VISIBLE
            other_request_view.visibility = View.GONE
            no_request_view.visibility = View.GONE

            // Passes the selected category's id, or null when none is set, together with
            // detailsPresent.
            serviceRequestTypeAdapter.setServiceRequestTypes(state.serviceRequestTypeMap, state.requestCategory?.id, state.detailsPresent)
            serviceRequestTypeAdapter.notifyDataSetChanged()
            // Scrolls so that the selected category's row is in view after the data change.
            service_request_types_list.layoutManager?.scrollToPosition(serviceRequestTypeAdapter.getPosition(state.requestCategory))
        }

    }


    // Runs the block on the main thread once the remote strings are resolved
    private fun withRemoteStrings(block: (RemoteStringsRepo.Resolver) -> Unit) {
        // Added to disposables so that onStop cancels a resolve still in flight and the block
        // never touches views after the stop.
        disposables.add(remoteStringsService.toResolver(context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(block))
    }

    /**
     * Hides the keyboard first, even when the choice is later cancelled in the dialog.
     */
    override fun onServiceRequestTypeItemClicked(requestType: ServiceRequestType, confirmationRequired: Boolean) {

        reportViewModel.dispatch(HideKeyboard())

        if (confirmationRequired) {
            // The change is dispatched only if the user confirms.
            requestConfirmDialog(requestType).show()
        } else {
            reportViewModel.dispatch(RequestTypeSelected(requestType))
        }

    }

    /**
     * Returns the dialog unshown. The caller calls show. Cancel just dismisses it without
     * dispatching, and the positive button dispatches the selection.
     */
    private fun requestConfirmDialog(requestType: ServiceRequestType): AlertDialog {

        val dialogBuilder = AlertDialog.Builder(activity!!)
        dialogBuilder.apply {
            setMessage(getString(R.string.rpt_confirm_category_change))
            setTitle(getString(R.string.changing_categories_titles))
            setNegativeButton(getString(R.string.rpt_cancel_btn), { dialog, _ -> dialog.dismiss() })
            setPositiveButton(getString(R.string.rpt_change), { _, _ ->
                reportViewModel.dispatch(RequestTypeSelected(requestType))
            })
        }
        return dialogBuilder.create()
    }

    fun application(): MyApplication {
        // Throws if the fragment is detached or the application object is not a MyApplication.
        return context!!.applicationContext as MyApplication
    }

    companion object {
        /**
         * Passed with every external link opened from the remote-string cards.
         */
        val QUERY_UTM_SOURCE = "utm_source=android"
    }
}
