/*
 * Per-fragment subcomponent that injects BoardsFragment's members using bindings from
 * BoardsFragmentModule plus its parent graph.
 */
package com.obmenix.ma.android.dagger.board

import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.ma.android.board.BoardsFragment

import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [BoardsFragmentModule::class])
interface BoardsFragmentComponent {

    fun inject(boardsFragment: BoardsFragment)
}
