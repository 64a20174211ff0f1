/*
 * Produces a TokenRepository for Dagger from a Context. get() goes through provideInstance to the
 * proxy, which calls AuthModule's provideTokenRepository$base_release and checks the result for
 * null.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;
import com.obmenix.base.login.TokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideTokenRepository$base_releaseFactory implements Factory<TokenRepository> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  public AuthModule_ProvideTokenRepository$base_releaseFactory(AuthModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenRepository get() {
    // Nothing is cached here, so each call asks contextProvider for a Context and has the module
    // build a TokenRepository again.
    return provideInstance(module, contextProvider);
  }

  public static TokenRepository provideInstance(AuthModule module, Provider<Context> contextProvider) {
    return proxyProvideTokenRepository$base_release(module, contextProvider.get());
  }

  public static AuthModule_ProvideTokenRepository$base_releaseFactory create(AuthModule module, Provider<Context> contextProvider) {
    return new AuthModule_ProvideTokenRepository$base_releaseFactory(module, contextProvider);
  }

  public static TokenRepository proxyProvideTokenRepository$base_release(AuthModule instance, Context context) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideTokenRepository$base_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
