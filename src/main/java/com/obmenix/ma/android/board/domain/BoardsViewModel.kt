/*
 * Holds the board screen's state in LiveData and rebuilds it on each load. It posts a loading
 * state at once, then replaces it when the interactor's board request succeeds or fails. Picks and
 * onboarding dismissals update both the interactor and the current state. Only one board request
 * is live at a time, because load clears earlier subscriptions first.
 */
package com.obmenix.ma.android.board.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obmenix.base.board.BulletinBoard
import com.obmenix.base.location.Place

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class BoardsViewModel @Inject constructor(private val boardsInteractor: BoardsInteractor) : ViewModel() {

    data class BoardsState(
        val place: Place? = null,
        val loading: Boolean = false,
        val failed: Boolean = false,
        val boards: List<BulletinBoard> = emptyList(),
        val selectedBoardId: String? = null,
        val showOnboarding: Boolean = false
    ) {
        val placeUnknown: Boolean get() = place?.isUnknown() ?: false

        /**
         * The board whose branding shows: the one picked, or the only one.
         */
        val selectedBoard: BulletinBoard?
            get() = boards.find { it.id == selectedBoardId } ?: boards.singleOrNull()

        /**
         * A pick is needed only with two or more boards and no match for the stored id. A single
         * board is selected automatically, and zero boards need no pick.
         */
        val needsBrandingPick: Boolean get() = boards.size > 1 && selectedBoard == null
    }

    private val state = MutableLiveData<BoardsState>()
    private val disposables = CompositeDisposable()

    fun getState(): LiveData<BoardsState> = state

    fun load() {
        disposables.clear()
        val place = boardsInteractor.place()
        // Boards from the previous state are kept while reloading the same place, so the list does
        // not blank out. A different place starts empty.
        val current = BoardsState(
            place = place,
            loading = true,
            boards = state.value?.takeIf { it.place == place }?.boards ?: emptyList(),
            selectedBoardId = boardsInteractor.selectedBoardId(),
            showOnboarding = boardsInteractor.showOnboarding())
        state.value = current
        disposables.add(boardsInteractor.boards(place)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ boards -> state.value = current.copy(loading = false, boards = boards) },
                { state.value = current.copy(loading = false, failed = true) }))
    }

    fun selectBoard(board: BulletinBoard) {
        boardsInteractor.selectBoard(board)
        // A pick made before any state exists is stored by the interactor but shows only after the
        // next load.
        state.value = state.value?.copy(selectedBoardId = board.id)
    }

    fun onboardingDone() {
        boardsInteractor.onboardingDone()
        state.value = state.value?.copy(showOnboarding = false)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
