/*
 * Offers internal or public visibility for a pending assignee change as a bottom sheet. Each
 * option's click dispatches SelectVisibility with its value, and any dismissal dispatches
 * ResetAssignee. The host calls renderVisibility on every state, and that call decides whether the
 * sheet is shown. A fragment recreated through the no-argument constructor has no view model until
 * onStart reads it from the activity.
 */
package com.obmenix.base.assignment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obmenix.base.R
import com.obmenix.base.util.debounceClicks
import com.obmenix.base.util.ripple
import io.reactivex.disposables.CompositeDisposable

class AssignmentVisibilityDialog() : BottomSheetDialogFragment() {

  internal lateinit var assignmentViewModel: AssignmentViewModel

  constructor(assignmentViewModel: AssignmentViewModel) : this() {
    this.assignmentViewModel = assignmentViewModel
  }

  /**
   * Assigned only in the show listener, so reading it before the sheet first shows throws.
   */
  lateinit var behavior: BottomSheetBehavior<ConstraintLayout>
  var disposables: CompositeDisposable = CompositeDisposable()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.assignment_bottom_sheet, container, false)
  }

  override fun onStart() {
    super.onStart()
    // Overwrites the constructor's view model with the activity's, so a recreated sheet dispatches
    // to the same provider as its host.
    this.assignmentViewModel =
        (requireActivity() as AssignmentViewModelProvider).provideAssignmentViewModel()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.setOnShowListener {
      // Open the sheet fully expanded and rebind the visibility option clicks
      this.behavior = BottomSheetBehavior.from(
          dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet))
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
      // The show listener runs on every showing, so clearing first keeps each option to one
      // dispatch per click.
      disposables.clear()
      dialog.findViewById<TextView>(R.id.assignment_visibility_internal).ripple()
      dialog.findViewById<TextView>(R.id.assignment_visibility_public).ripple()
      disposables.add(
          dialog.findViewById<TextView>(R.id.assignment_visibility_internal)
              .debounceClicks()
              .subscribe {
                assignmentViewModel.dispatch(
                    AssignmentMachine.Actions.SelectVisibility(
                        AssignmentMachine.Visibility.INTERNAL
                    )
                )
              })
      disposables.add(
          dialog.findViewById<TextView>(R.id.assignment_visibility_public)
              .debounceClicks()
              .subscribe {
                assignmentViewModel.dispatch(
                    AssignmentMachine.Actions.SelectVisibility(
                        AssignmentMachine.Visibility.PUBLIC
                    )
                )
              })
    }
    return dialog
  }

  /**
   * Any dismissal resets the pending assignee, including the dismiss from renderVisibility once no
   * change is pending, and a dismissal by the user.
   */
  override fun onDismiss(dialog: DialogInterface) {
    assignmentViewModel.dispatch(AssignmentMachine.Actions.ResetAssignee)
    super.onDismiss(dialog)
  }

  fun renderVisibility(
    assignmentState: AssignmentMachine.AssignmentState,
    fragmentManager: FragmentManager
  ) {
    // The sheet tracks the state: it is shown while an assignee change is pending and dismissed
    // otherwise, and the isAdded/isVisible checks keep repeated renders from showing or dismissing
    // it twice.
    if (assignmentState.hasAssigneeChanged) {
      // added at once, so a second render before the sheet shows does not add it twice
      if (!isAdded) {
        showNow(fragmentManager, null)
      }
    } else {
      if (isVisible) {
        dismiss()
      }
    }
  }
}
