/*
 * Supplies a SearchFilterRepository by passing the graph's SharedPreferences to
 * BaseRepositoriesModule.provideSearchFilterRepository. get() goes through the static
 * provideInstance to proxyProvideSearchFilterRepository, which adds the null check. The factory
 * keeps no repository, so each get() builds through the module again.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.SharedPreferences;
import com.obmenix.base.data.SearchFilterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRepositoriesModule_ProvideSearchFilterRepositoryFactory implements Factory<SearchFilterRepository> {
  private final BaseRepositoriesModule module;

  /**
   * Yields whichever SharedPreferences the graph binds. This class picks no file name or mode.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseRepositoriesModule_ProvideSearchFilterRepositoryFactory(BaseRepositoriesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SearchFilterRepository get() {
    return provideInstance(module, sharedPreferencesProvider);
  }

  public static SearchFilterRepository provideInstance(BaseRepositoriesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return proxyProvideSearchFilterRepository(module, sharedPreferencesProvider.get());
  }

  public static BaseRepositoriesModule_ProvideSearchFilterRepositoryFactory create(BaseRepositoriesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BaseRepositoriesModule_ProvideSearchFilterRepositoryFactory(module, sharedPreferencesProvider);
  }

  public static SearchFilterRepository proxyProvideSearchFilterRepository(BaseRepositoriesModule instance, SharedPreferences sharedPreferences) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNull(instance.provideSearchFilterRepository(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
