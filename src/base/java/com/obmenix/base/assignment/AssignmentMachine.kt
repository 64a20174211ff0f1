/*
 * Runs an issue-assignment screen as a state machine focused through a lens. The reducer updates
 * an AssignmentState from presenter actions, and three side effects call AssignmentService and
 * feed the results back as further actions. RefreshAssignees loads the candidates and the starting
 * assignee. Select, SelectNoOne and Query only change state. Choosing a visibility emits
 * MakeAssignment, which reads the latest state and calls assign or unassign.
 */
package com.obmenix.base.assignment

import com.obmenix.base.R
import com.obmenix.base.assignment.AssignmentMachine.Visibility.INTERNAL
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherLeft
import com.obmenix.base.util.eitherValue
import com.obmenix.base.util.flatMapFold
import com.obmenix.base.util.fold
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction

import io.reactivex.Observable
import io.reactivex.Single

class AssignmentMachine<L : Any>(override val lens: Lens<L, AssignmentState>,
                           private val assignmentService: AssignmentService) :
        LensMachine<L, AssignmentMachine.AssignmentState, PresenterAction>(lens) {

    override fun focusReduce(state: AssignmentState, action: PresenterAction): AssignmentState = when (action) {
        is Actions.Query -> state.copy(query = action.query)
        is Actions.Select -> state.copy(currentAssigneeId = state.assignees.find { it.id == action.assigneeId }?.id)
        is Actions.SelectVisibility -> state.copy(query = "", visibility = action.visibility)
        is Actions.SelectNoOne -> state.copy(currentAssigneeId = null)
        is Actions.SetAssignmentContext -> {
            // The pair's first item becomes both the current selection and the wrapped starting
            // value. Wrapping it lets hasAssigneeChanged tell a loaded context from none.
            state.copy(assignees = action.assignmentContext.second,
                    startingAssigneeId = eitherValue(action.assignmentContext.first),
                    currentAssigneeId = action.assignmentContext.first)
        }
        is Actions.ResetAssignee -> state.copy(currentAssigneeId = state.startingAssigneeId.value, visibility = INTERNAL)
        else -> state
    }

    override fun focusEffects(): List<(Observable<PresenterAction>, () -> AssignmentState) -> Observable<out PresenterAction>> = listOf(
            assign,
            selectVisibility,
            refreshAssignees)

    val assign = CoreMachine.sideEffectForAction<AssignmentState, Actions.MakeAssignment>(Actions.MakeAssignment::class.java) { _, state ->
        val currentState = state()
        val currentAssignee = currentState.currentAssignee
        val visibility = currentState.visibility
        // A null current assignee means unassign. Each branch pairs the service call with the
        // string resource shown on success.
        val (assignmentResponse, successMessage) = if (currentAssignee == null) {
            assignmentService.unassign(visibility) to R.string.unassigned
        } else {
            assignmentService.assign(currentAssignee, visibility) to R.string.assigned
        }

        // An error Message becomes ErrorDetails. A success emits the updated issue with its
        // message, followed by AssignmentComplete.
        assignmentResponse.toObservable().flatMapFold(
                { ErrorDetails(it).toObservable() },
                { Observable.just(Actions.AssignmentOutcome(it, Message(textId = successMessage)), Actions.AssignmentComplete) }
        )
    }

    /**
     * Selecting a visibility both records it through the reducer and, through this effect, submits
     * the assignment at once.
     */
    val selectVisibility = CoreMachine.busyWrap<AssignmentState, Actions.SelectVisibility>(Actions.SelectVisibility::class.java) { _, _ ->
        Actions.MakeAssignment.toObservable()
    }

    val refreshAssignees = CoreMachine.busyWrap<AssignmentState, Actions.RefreshAssignees>(Actions.RefreshAssignees::class.java) { _, _ ->
        assignmentService.assignees().fold({ErrorDetails(it)}, { Actions.SetAssignmentContext(it) })
                .cast(PresenterAction::class.java)
                .toObservable()
    }

    interface Actions {
        data class Query(val query: String) : InteractorAction()
        data class Select(val assigneeId: Int) : InteractorAction()
        object SelectNoOne : InteractorAction()
        data class SelectVisibility(val visibility: Visibility) : InteractorAction()
        object RefreshAssignees : InteractorAction()
        object MakeAssignment : InteractorAction()
        data class SetAssignmentContext(val assignmentContext: Pair<Int?, List<Membership>>) : InteractorAction()
        object LaunchAssignment : UIAction()
        object ResetAssignee: InteractorAction()
        data class AssignmentOutcome(val issue: Issue, val message: Message) : InteractorAction()
        object AssignmentComplete : UIAction()
    }

    /**
     * The body vals are computed once from the constructor values. Because copy builds a new
     * instance, reducer updates recompute them, but assigning a var in place does not.
     */
    data class AssignmentState(
            var issueUrl: String = "",
            var query: String = "",
            var assignees: List<Membership> = emptyList(),
            var startingAssigneeId: Either<Unit,Int?> = eitherLeft(Unit),
            var currentAssigneeId: Int? = null,
            var visibility: Visibility = INTERNAL) {

        val currentAssignee =
            assignees.firstOrNull { currentAssigneeId != null && it.id == currentAssigneeId }

        /**
         * Before any context is loaded the starting id is an Error, so no change is reported. A
         * start of 5 with current 7 gives true, and both null gives false.
         */
        val hasAssigneeChanged =
            when(startingAssigneeId) {
                is Either.Value -> startingAssigneeId.value != currentAssigneeId
                is Either.Error -> false
            }

        private val selectedAssignee =
            currentAssignee?.let {
                Triple(it.user, true, Actions.Select(it.id))
            }

        /**
         * Drops the current assignee, which selectedAssignee already supplies. It then keeps
         * members whose user name or handle contains the query, ignoring case; an empty query
         * keeps all. Each Triple holds the user, a selected flag and the action that selects it.
         */
        private val filteredAssignees: List<Triple<User, Boolean, PresenterAction>> =
            assignees
                    .filter { currentAssigneeId == null || it.id != currentAssigneeId }
                    .filter {
                        query.isEmpty() ||
                                it.user.name?.contains(query, true) ?: false ||
                                it.handle?.contains(query, true) ?: false
                    }.map {
                        Triple(it.user, currentAssigneeId != null && it.id == currentAssigneeId, Actions.Select(it.id))
                    }

        // Once the assignee has changed, only the selected choices are offered.
        fun assignmentChoices(unassignmentLabel: String): List<Triple<User, Boolean, PresenterAction>> {
            // The order is the no-assignment entry, then the selected assignee, then the filtered
            // rest. With start 5 and current 7, only the 7 entry remains; after a change to null,
            // only the no-assignment entry remains.
            return listOf(noAssignment(unassignmentLabel))
                    .plus(listOfNotNull(selectedAssignee)
                            .plus(filteredAssignees))
                    .filterNot { hasAssigneeChanged && !it.second }
        }

        fun noAssignment(label: String): Triple<User, Boolean, PresenterAction> =
                Triple(User().apply { name = label }, currentAssigneeId==null, Actions.SelectNoOne)
    }

    enum class Visibility {
        PUBLIC,
        INTERNAL;

        fun isInternal() = this == INTERNAL
    }


    interface AssignmentService {

        /**
         * The pair's first item is the id the reducer stores as starting and current assignee, and
         * the second is the candidate list.
         */
        fun assignees(): Single<Either<Message, Pair<Int?, List<Membership>>>>

        fun assign(assignee: Membership, visibility: Visibility): Single<Either<Message, Issue>>

        fun unassign(visibility: Visibility): Single<Either<Message, Issue>>
    }
}
