package com.obmenix.ma.android;

import com.obmenix.base.pushNotification.PushTokenManager;
import com.obmenix.ma.android.notices.PushMessageInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SCFFirebaseMessagingService_MembersInjector
    implements MembersInjector<SCFFirebaseMessagingService> {
  private final Provider<PushTokenManager> tokenManagerProvider;

  private final Provider<PushMessageInteractor> pushMessageInteractorProvider;

  public SCFFirebaseMessagingService_MembersInjector(
      Provider<PushTokenManager> tokenManagerProvider,
      Provider<PushMessageInteractor> pushMessageInteractorProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.pushMessageInteractorProvider = pushMessageInteractorProvider;
  }

  public static MembersInjector<SCFFirebaseMessagingService> create(
      Provider<PushTokenManager> tokenManagerProvider,
      Provider<PushMessageInteractor> pushMessageInteractorProvider) {
    return new SCFFirebaseMessagingService_MembersInjector(
        tokenManagerProvider, pushMessageInteractorProvider);
  }

  @Override
  public void injectMembers(SCFFirebaseMessagingService instance) {
    injectTokenManager(instance, tokenManagerProvider.get());
    injectPushMessageInteractor(instance, pushMessageInteractorProvider.get());
  }

  public static void injectTokenManager(
      SCFFirebaseMessagingService instance, PushTokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }

  public static void injectPushMessageInteractor(
      SCFFirebaseMessagingService instance, PushMessageInteractor pushMessageInteractor) {
    instance.pushMessageInteractor = pushMessageInteractor;
  }
}
