/*
 * Builds a ProfileController for Dagger from a SharedPreferences instance. get() delegates to
 * provideInstance, which resolves the provider and calls the proxy. The proxy calls AuthModule's
 * provideProfileController$base_release and rejects null.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.SharedPreferences;
import com.obmenix.base.login.ProfileController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideProfileController$base_releaseFactory implements Factory<ProfileController> {
  private final AuthModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthModule_ProvideProfileController$base_releaseFactory(AuthModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ProfileController get() {
    // Every get() resolves the preferences provider and calls the module again; this factory holds
    // no instance of its own.
    return provideInstance(module, sharedPreferencesProvider);
  }

  public static ProfileController provideInstance(AuthModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return proxyProvideProfileController$base_release(module, sharedPreferencesProvider.get());
  }

  public static AuthModule_ProvideProfileController$base_releaseFactory create(AuthModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthModule_ProvideProfileController$base_releaseFactory(module, sharedPreferencesProvider);
  }

  public static ProfileController proxyProvideProfileController$base_release(AuthModule instance, SharedPreferences sharedPreferences) {
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNull(instance.provideProfileController$base_release(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
