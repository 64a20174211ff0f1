/*
 * Builds BoardsViewModel instances for the dependency graph from a BoardsInteractor provider.
 */
package com.obmenix.ma.android.board.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new BoardsViewModel over the provided interactor.
 */
public final class BoardsViewModel_Factory implements Factory<BoardsViewModel> {
  private final Provider<BoardsInteractor> boardsInteractorProvider;

  public BoardsViewModel_Factory(Provider<BoardsInteractor> boardsInteractorProvider) {
    this.boardsInteractorProvider = boardsInteractorProvider;
  }

  @Override
  public BoardsViewModel get() {
    return provideInstance(boardsInteractorProvider);
  }

  /**
   * Reads the interactor provider once per view model built.
   */
  public static BoardsViewModel provideInstance(Provider<BoardsInteractor> boardsInteractorProvider) {
    return new BoardsViewModel(boardsInteractorProvider.get());
  }

  public static BoardsViewModel_Factory create(Provider<BoardsInteractor> boardsInteractorProvider) {
    return new BoardsViewModel_Factory(boardsInteractorProvider);
  }

  /**
   * Builds directly from a ready interactor, with no provider involved.
   */
  public static BoardsViewModel newBoardsViewModel(BoardsInteractor boardsInteractor) {
    return new BoardsViewModel(boardsInteractor);
  }
}
