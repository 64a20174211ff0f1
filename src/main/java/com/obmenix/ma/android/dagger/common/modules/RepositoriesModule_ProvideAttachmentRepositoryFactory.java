/*
 * Supplies AttachmentRepository by passing a ScopedStorageProvider, an SCFServiceV2, a FileService
 * and a GeocoderRepository to RepositoriesModule.provideAttachmentRepository. Each dependency sits
 * behind its own Provider and is resolved only inside provideInstance, in the order the module
 * method declares them. proxyProvideAttachmentRepository makes the module call and turns a null
 * result into a NullPointerException, so callers of get() never receive null.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.ma.android.data.report.AttachmentRepository;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.providers.ScopedStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideAttachmentRepositoryFactory implements Factory<AttachmentRepository> {
  private final RepositoriesModule module;

  /**
   * The doubled name comes from the type ScopedStorageProvider plus the Provider suffix used for
   * every injected dependency here.
   */
  private final Provider<ScopedStorageProvider> scopedStorageProviderProvider;

  /**
   * Typed SCFServiceV2 despite its generic name; the attachment repository receives the V2
   * service, not the SCFServiceV3 that NetworkModule_ProvideSCFServiceV3Factory builds.
   */
  private final Provider<SCFServiceV2> scfServiceProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<GeocoderRepository> geocoderRepositoryProvider;

  public RepositoriesModule_ProvideAttachmentRepositoryFactory(RepositoriesModule module, Provider<ScopedStorageProvider> scopedStorageProviderProvider, Provider<SCFServiceV2> scfServiceProvider, Provider<FileService> fileServiceProvider, Provider<GeocoderRepository> geocoderRepositoryProvider) {
    this.module = module;
    this.scopedStorageProviderProvider = scopedStorageProviderProvider;
    this.scfServiceProvider = scfServiceProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.geocoderRepositoryProvider = geocoderRepositoryProvider;
  }

  @Override
  public AttachmentRepository get() {
    return provideInstance(module, scopedStorageProviderProvider, scfServiceProvider, fileServiceProvider, geocoderRepositoryProvider);
  }

  public static AttachmentRepository provideInstance(RepositoriesModule module, Provider<ScopedStorageProvider> scopedStorageProviderProvider, Provider<SCFServiceV2> scfServiceProvider, Provider<FileService> fileServiceProvider, Provider<GeocoderRepository> geocoderRepositoryProvider) {
    // Four provider calls happen on every get(). No result is kept between calls, so each request
    // repeats the whole resolution.
    return proxyProvideAttachmentRepository(module, scopedStorageProviderProvider.get(), scfServiceProvider.get(), fileServiceProvider.get(), geocoderRepositoryProvider.get());
  }

  public static RepositoriesModule_ProvideAttachmentRepositoryFactory create(RepositoriesModule module, Provider<ScopedStorageProvider> scopedStorageProviderProvider, Provider<SCFServiceV2> scfServiceProvider, Provider<FileService> fileServiceProvider, Provider<GeocoderRepository> geocoderRepositoryProvider) {
    return new RepositoriesModule_ProvideAttachmentRepositoryFactory(module, scopedStorageProviderProvider, scfServiceProvider, fileServiceProvider, geocoderRepositoryProvider);
  }

  public static AttachmentRepository proxyProvideAttachmentRepository(RepositoriesModule instance, ScopedStorageProvider scopedStorageProvider, SCFServiceV2 scfService, FileService fileService, GeocoderRepository geocoderRepository) {
    // The argument order must match the module method's parameter list: storage, service, file
    // service, geocoder.
    return Preconditions.checkNotNull(instance.provideAttachmentRepository(scopedStorageProvider, scfService, fileService, geocoderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
