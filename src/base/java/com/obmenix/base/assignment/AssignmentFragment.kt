/*
 * Hosts assignee selection for an issue: a search field, the assignee list and a visibility bottom
 * sheet, all driven by one view model obtained from the activity. Each onStart builds the adapter
 * and the sheet, observes the view model's state and turns debounced search text into Query
 * actions. onStop drops the search subscription and the state observers. Every emitted state goes
 * through render, which updates the search field, the list and the sheet together.
 */
package com.obmenix.base.assignment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.RxSearchView
import com.obmenix.base.R
import com.obmenix.base.objects.Issue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AssignmentFragment : Fragment() {

  companion object {
    /**
     * Passes the issue as a parcelable argument under the issue_bundle key.
     */
    fun newInstance(issue: Issue): AssignmentFragment {
      val args = Bundle()
      args.putParcelable("issue_bundle", issue)

      val fragment = AssignmentFragment()
      fragment.arguments = args
      return fragment
    }
  }

  private lateinit var assignmentVisibilitySheet: AssignmentVisibilityDialog
  private lateinit var assignmentViewModel: AssignmentViewModel
  private lateinit var disposables: CompositeDisposable
  private lateinit var assigneesAdapter: AssigneeAdapter

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Injection runs before super.onAttach; the host activity must implement
   * AssignmentFragmentComponentProvider, or the cast throws ClassCastException.
   */
  override fun onAttach(context: Context) {
    (activity as AssignmentFragmentComponentProvider)
        .provideAssignmentFragmentComponent(requireActivity())
        .inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.frag_assignment, container, false)
  }

  override fun onStart() {
    super.onStart()

    disposables = CompositeDisposable()

    // The view model comes from the activity's provider and not from the injected factory; the
    // sheet reads it the same way in its onStart.
    assignmentViewModel = (
        requireActivity() as AssignmentViewModelProvider
        ).provideAssignmentViewModel()
    assignmentVisibilitySheet = AssignmentVisibilityDialog(assignmentViewModel)
    // Must run before observe, because render uses assigneesAdapter and the observer can fire with
    // the current state straight away.
    setupRecyclerView()

    assignmentViewModel
        .assignmentState
        .observe(viewLifecycleOwner, Observer {
          it?.apply { render(this) }
        })

    val searchViewDisposable = RxSearchView
        .queryTextChanges(
            requireView().findViewById(R.id.searchView) as SearchView
        )
        .skipInitialValue()
        .debounce(200, TimeUnit.MILLISECONDS)
        .map { it.toString() }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          assignmentViewModel.dispatch(
              AssignmentMachine.Actions.Query(it)
          )
        }
    disposables.add(searchViewDisposable)
  }

  override fun onStop() {
    super.onStop()
    disposables.clear()
    // Removing the observers here keeps the next onStart from registering a second one.
    assignmentViewModel.assignmentState.removeObservers(viewLifecycleOwner)
  }

  private fun setupRecyclerView() {
    assigneesAdapter = AssigneeAdapter(
        getString(R.string.assignment_unassigned),
        arrayListOf(),
        assignmentViewModel
    )
    with(requireView().findViewById(R.id.assignees) as RecyclerView) {
      layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
      setHasFixedSize(true)
      adapter = assigneesAdapter
    }
  }

  private fun render(assignmentState: AssignmentMachine.AssignmentState) {
    // Submit is false, so the field follows the state's query without triggering a search submit.
    requireView().findViewById<SearchView>(R.id.searchView)
        .setQuery(assignmentState.query, false)
    assigneesAdapter.render(assignmentState)
    assignmentVisibilitySheet.renderVisibility(assignmentState, childFragmentManager)
  }
}
