/*
 * Shows the current user's memberships as a tappable list of organization names, and closes itself
 * when the view model sends a UI event that ends the picker. onCreate injects the view model
 * factory before the activity is created. onStart builds the view model and subscribes to its
 * state and UI events. A tap on a row dispatches that membership to the view model, and later
 * state changes come back through the observers.
 */
package com.obmenix.base.membership

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.obmenix.base.R
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.constants.BaseRequestCodes
import com.obmenix.base.membership.dagger.MembershipActivityProviderComponent
import com.obmenix.ma.android.actions.UIAction

import javax.inject.Inject

class MembershipActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var membershipViewModel: MembershipViewModel

    companion object {
        /**
         * With no requestCode given, the caller receives the result under REQUEST_MEMBERSHIP.
         */
        fun startActivity(activity: Activity, requestCode: Int = BaseRequestCodes.REQUEST_MEMBERSHIP) {
            val intent = Intent(activity, MembershipActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The application context must implement MembershipActivityProviderComponent, or this cast
        // throws ClassCastException.
        val dagger = (applicationContext as MembershipActivityProviderComponent).provideMembershipActivityComponent(this)

        // This fills the lateinit viewModelFactory, which onStart reads when it builds the view
        // model.
        dagger.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_membership)
    }

    override fun onStart() {
        super.onStart()

        // The view model and its observers are set up on the first start only; observers bound to
        // this activity stay registered across later stops and starts.
        if (::membershipViewModel.isInitialized) return
        membershipViewModel = ViewModelProviders.of(this, viewModelFactory).get(MembershipViewModel::class.java)

        with(this) {
            membershipViewModel.membershipLiveData.observe(this, Observer {
                // Null emissions are skipped, so the list keeps its last rendered rows.
                if (it == null) return@Observer

                renderList(it)
            })
            membershipViewModel.uiEvents.observe(this, Observer<UIAction> {
                if (it == null) return@Observer

                handle(it)
            })
        }
    }


    /**
     * Each new state replaces the rows shown.
     */
    private fun renderList(orgMembershipState: MembershipMachine.MembershipMachineState) {
        // Clearing first keeps rows from piling up: a state with 3 memberships that follows one
        // with 5 shows 3 rows, not 8.
        findViewById<LinearLayout>(R.id.membershipList).removeAllViews()

        orgMembershipState.membershipList.forEach {

            // Passing the list as parent with attach set to false gives the row the list's layout
            // params; addView below attaches it.
            val view = LayoutInflater.from(this).inflate(R.layout.simple_textview,
                    findViewById<LinearLayout>(R.id.membershipList), false) as TextView

            view.text = it.organization.name
            findViewById<LinearLayout>(R.id.membershipList).addView(view)

            // The listener captures this row's membership, so each row dispatches its own
            // selection.
            view.setOnClickListener { _ ->
                membershipViewModel.dispatch(AuthMachine.Actions.SelectMembership(it))
            }
        }

    }

    /**
     * Any other UI action reaching this method is ignored.
     */
    private fun handle(event: UIAction) {
        // A session that needs no membership choice goes back to the main view.
        when (event) {
            is MembershipMachine.Actions.FinishMembershipPicker, AuthMachine.Actions.ShowMainView -> finish()
        }
    }
}
