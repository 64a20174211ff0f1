/*
 * Creates a MembershipViewModel from the membership ReduxStore. get fetches a store from the
 * provider on each call and passes it to the constructor. newMembershipViewModel does the same
 * with a store the caller already has.
 */
package com.obmenix.base.membership;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipViewModel_Factory implements Factory<MembershipViewModel> {
  private final Provider<ReduxStore<MembershipState, PresenterAction>> storeProvider;

  public MembershipViewModel_Factory(Provider<ReduxStore<MembershipState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public MembershipViewModel get() {
    return provideInstance(storeProvider);
  }

  public static MembershipViewModel provideInstance(
      Provider<ReduxStore<MembershipState, PresenterAction>> storeProvider) {
    // There is no null check; the provider's result is passed on as it is.
    return new MembershipViewModel(storeProvider.get());
  }

  public static MembershipViewModel_Factory create(
      Provider<ReduxStore<MembershipState, PresenterAction>> storeProvider) {
    return new MembershipViewModel_Factory(storeProvider);
  }

  public static MembershipViewModel newMembershipViewModel(ReduxStore<MembershipState, PresenterAction> store) {
    return new MembershipViewModel(store);
  }
}
