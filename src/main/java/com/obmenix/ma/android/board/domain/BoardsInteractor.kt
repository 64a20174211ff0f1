/*
 * Gives BoardsViewModel the current community place and loads that place's boards from the
 * repository. It also keeps the picked board id and the onboarding flag in their providers.
 */
package com.obmenix.ma.android.board.domain

import com.obmenix.base.board.BulletinBoard
import com.obmenix.base.location.Place
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.ma.android.data.board.BoardsRepository
import com.obmenix.ma.android.providers.BoardSelectionProvider
import com.obmenix.ma.android.providers.LocalStorageProvider
import com.obmenix.ma.android.providers.OptionsProvider

import io.reactivex.Single

/**
 * The boards of the community place, the board the user picked, and the place onboarding.
 */
class BoardsInteractor(
    private val boardsRepository: BoardsRepository,
    private val boardSelectionProvider: BoardSelectionProvider,
    private val placeProvider: PlaceProvider,
    private val optionsProvider: OptionsProvider,
    private val localStorageProvider: LocalStorageProvider
) {

    fun place(): Place = placeProvider.communityPlace

    /**
     * An unknown place yields an empty list at once, so the repository is asked only for the
     * coordinates of known places.
     */
    fun boards(place: Place): Single<List<BulletinBoard>> = if (place.isUnknown()) {
        Single.just(emptyList())
    } else {
        boardsRepository.boards(place.placeLatLng.latitude, place.placeLatLng.longitude)
    }

    fun selectedBoardId(): String? = boardSelectionProvider.selectedBoardId

    fun selectBoard(board: BulletinBoard) {
        boardSelectionProvider.selectedBoardId = board.id
    }

    /**
     * Onboarding shows when the stored flag is still true and the options allow it; the flag
     * defaults to true when never set. onboardingDone stores false, so onboarding stays hidden
     * from then on.
     */
    fun showOnboarding() = localStorageProvider.getBoolean(ONBOARDING_KEY, true) && optionsProvider.showOnboarding()

    fun onboardingDone() {
        localStorageProvider.putBoolean(ONBOARDING_KEY, false)
    }

    companion object {
        const val ONBOARDING_KEY = "Pref:onboarding_place"
    }
}
