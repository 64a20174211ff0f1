/*
 * Builds a Retrofit by taking a Gson, an OkHttpClient and a base URL string from their providers
 * and passing them to BaseNetworkModule.provideRetrofit. get() hands off to the static
 * provideInstance, which resolves the three providers and then calls proxyProvideRetrofit. That
 * method null-checks what the module returns. This class keeps no Retrofit, so every get() goes
 * through the module again, and any reuse has to come from outside this class.
 */
package com.obmenix.base.dagger.common.modules;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final BaseNetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public BaseNetworkModule_ProvideRetrofitFactory(BaseNetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideInstance(BaseNetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    // Java evaluates arguments left to right, so the Gson is fetched first, then the client, then
    // the URL. If any of these providers throws, the module is never called.
    return proxyProvideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static BaseNetworkModule_ProvideRetrofitFactory create(BaseNetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new BaseNetworkModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit proxyProvideRetrofit(BaseNetworkModule instance, Gson gson, OkHttpClient okHttpClient, String baseUrl) {
    return Preconditions.checkNotNull(instance.provideRetrofit(gson, okHttpClient, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
