/*
 * Builds a Retrofit instance from an OkHttpClient and a base URL string through
 * NetworkModule.provideJsonRetrofit. Both providers are stored at construction and resolved on
 * each get(), the client first and then the URL. Each get() calls the module again, so any reuse
 * of one Retrofit instance depends on the scope around this factory.
 */
package com.obmenix.ma.android.dagger.common.modules;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideJsonRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * A plain String provider. Which String arrives as the base URL is decided by the component's
   * wiring, because several String bindings exist in these modules.
   */
  private final Provider<String> baseUrlProvider;

  public NetworkModule_ProvideJsonRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideInstance(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    // The OkHttpClient is resolved before the base URL; a failure in the client provider means the
    // URL is never asked for.
    return proxyProvideJsonRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvideJsonRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvideJsonRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit proxyProvideJsonRetrofit(NetworkModule instance, OkHttpClient okHttpClient, String baseUrl) {
    // A null Retrofit from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideJsonRetrofit(okHttpClient, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
