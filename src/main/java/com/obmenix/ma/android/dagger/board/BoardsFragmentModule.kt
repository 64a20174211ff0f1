/*
 * Registers BoardsViewModel in the view-model map under its class key, and builds one
 * BoardsInteractor per fragment scope from five dependencies the graph already supplies.
 */
package com.obmenix.ma.android.dagger.board

import androidx.lifecycle.ViewModel

import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.ma.android.board.domain.BoardsInteractor
import com.obmenix.ma.android.board.domain.BoardsViewModel
import com.obmenix.ma.android.data.board.BoardsRepository
import com.obmenix.ma.android.providers.BoardSelectionProvider
import com.obmenix.ma.android.providers.LocalStorageProvider
import com.obmenix.ma.android.providers.OptionsProvider

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class BoardsFragmentModule {

    /**
     * Adds BoardsViewModel to the multibound ViewModel map under its class key, so a factory
     * reading that map can create it by class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BoardsViewModel::class)
    abstract fun bindBoardsViewModel(boardsViewModel: BoardsViewModel): ViewModel

    @Module
    companion object {

        @PerFragment
        @Provides
        @JvmStatic
        fun provideBoardsInteractor(
            boardsRepository: BoardsRepository,
            boardSelectionProvider: BoardSelectionProvider,
            placeProvider: PlaceProvider,
            optionsProvider: OptionsProvider,
            localStorageProvider: LocalStorageProvider
        ) = BoardsInteractor(boardsRepository, boardSelectionProvider, placeProvider, optionsProvider, localStorageProvider)
    }
}
