/*
 * Lists the users who can be assigned, one row per triple of user, assigned flag and the action a
 * tap on the row dispatches. render asks the machine state for its choices, built with the
 * unassigned label. It replaces the list and refreshes all rows only when the new list differs.
 * Every holder gets the same view model and sends its row's action to it on a click.
 */
package com.obmenix.base.assignment

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.makeramen.roundedimageview.RoundedImageView
import com.obmenix.base.R
import com.obmenix.base.base.BaseViewHolder
import com.obmenix.base.objects.User
import com.obmenix.base.util.loadImage
import com.obmenix.base.util.makeInvisibleUnless
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AssigneeAdapter(
  private val unassignmentLabel: String,
  var list: List<Triple<User, Boolean, PresenterAction>>,
  private var viewModel: AssignmentViewModel
) : RecyclerView.Adapter<AssigneeAdapter.AssigneeHolder>() {

  class AssigneeHolder(
    parent: ViewGroup,
    private var viewModel: AssignmentViewModel
  ) : BaseViewHolder<Triple<User, Boolean, PresenterAction>>(parent, R.layout.assignment_row) {

    // Click subscriptions keyed by user id, replaced on every rebind
    private val clickDisposable = mutableMapOf<Int, Disposable>()

    override fun bind(model: Triple<User, Boolean, PresenterAction>) {
      val (user, assigned, action) = model
      user.avatarSquareImageUrl?.let {
        itemView.findViewById<RoundedImageView>(R.id.avatar).loadImage(it, R.color.transparent, R.color.transparent)
      } ?: run {
        itemView.findViewById<RoundedImageView>(R.id.avatar).loadImage(R.color.transparent)
      }
      itemView.findViewById<TextView>(R.id.name).text = user.name ?: ""
      itemView.findViewById<ImageView>(R.id.assignment).makeInvisibleUnless(assigned)

      clickDisposable[user.id]?.dispose()
      // Debounce lets a burst of taps through only once, 200 ms after the last tap, and that
      // single emission dispatches the row's action.
      clickDisposable[user.id] = RxView.clicks(itemView)
        .debounce(200, TimeUnit.MILLISECONDS)
        .subscribe {
          viewModel.dispatch(action)
        }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssigneeHolder {
    return AssigneeHolder(parent, viewModel)
  }

  override fun getItemCount(): Int = list.size

  override fun onBindViewHolder(holder: AssigneeHolder, position: Int) {
    holder.bind(list[position])
  }

  fun render(assignmentState: AssignmentMachine.AssignmentState) {
    val changedData = assignmentState.assignmentChoices(unassignmentLabel)
    // List equality compares the triples one by one, so a state that yields equal choices skips
    // notifyDataSetChanged and no row is rebound.
    if (list != changedData) {
      list = changedData
      notifyDataSetChanged()
    }
  }
}
