/*
 * Produces BoardsInteractor for the fragment graph by taking one value from each of five input
 * providers and passing them to provideBoardsInteractor. get() hands its stored providers to
 * provideInstance, which resolves them and passes the plain values to
 * proxyProvideBoardsInteractor, where the module method runs and a null result is rejected. create
 * and the public constructor only capture providers. provideInstance and the proxy let a caller
 * skip the factory object and build from providers or from ready values. No result is kept here,
 * so every get() asks the module method again.
 */
package com.obmenix.ma.android.dagger.board;

import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.ma.android.board.domain.BoardsInteractor;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.LocalStorageProvider;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the static provideBoardsInteractor, so no module instance is needed.
 */
public final class BoardsFragmentModule_ProvideBoardsInteractorFactory
    implements Factory<BoardsInteractor> {
  private final Provider<BoardsRepository> boardsRepositoryProvider;

  private final Provider<BoardSelectionProvider> boardSelectionProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<OptionsProvider> optionsProvider;

  private final Provider<LocalStorageProvider> localStorageProvider;

  /**
   * Holds providers rather than values, so the inputs are fetched anew on each get().
   */
  public BoardsFragmentModule_ProvideBoardsInteractorFactory(
      Provider<BoardsRepository> boardsRepositoryProvider,
      Provider<BoardSelectionProvider> boardSelectionProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<OptionsProvider> optionsProvider,
      Provider<LocalStorageProvider> localStorageProvider) {
    this.boardsRepositoryProvider = boardsRepositoryProvider;
    this.boardSelectionProvider = boardSelectionProvider;
    this.placeProvider = placeProvider;
    this.optionsProvider = optionsProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public BoardsInteractor get() {
    return provideInstance(
        boardsRepositoryProvider, boardSelectionProvider, placeProvider, optionsProvider, localStorageProvider);
  }

  public static BoardsInteractor provideInstance(
      Provider<BoardsRepository> boardsRepositoryProvider,
      Provider<BoardSelectionProvider> boardSelectionProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<OptionsProvider> optionsProvider,
      Provider<LocalStorageProvider> localStorageProvider) {
    // Arguments evaluate left to right, so the repository is resolved first; if any provider
    // throws, the module method is never reached.
    return proxyProvideBoardsInteractor(
        boardsRepositoryProvider.get(),
        boardSelectionProvider.get(),
        placeProvider.get(),
        optionsProvider.get(),
        localStorageProvider.get());
  }

  public static BoardsFragmentModule_ProvideBoardsInteractorFactory create(
      Provider<BoardsRepository> boardsRepositoryProvider,
      Provider<BoardSelectionProvider> boardSelectionProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<OptionsProvider> optionsProvider,
      Provider<LocalStorageProvider> localStorageProvider) {
    // Calls no provider; nothing is resolved until get().
    return new BoardsFragmentModule_ProvideBoardsInteractorFactory(
        boardsRepositoryProvider, boardSelectionProvider, placeProvider, optionsProvider, localStorageProvider);
  }

  public static BoardsInteractor proxyProvideBoardsInteractor(
      BoardsRepository boardsRepository,
      BoardSelectionProvider boardSelectionProvider,
      PlaceProvider placeProvider,
      OptionsProvider optionsProvider,
      LocalStorageProvider localStorageProvider) {
    // A null from provideBoardsInteractor becomes a NullPointerException with this message instead
    // of reaching an injected field.
    return Preconditions.checkNotNull(
        BoardsFragmentModule.provideBoardsInteractor(
            boardsRepository, boardSelectionProvider, placeProvider, optionsProvider, localStorageProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
