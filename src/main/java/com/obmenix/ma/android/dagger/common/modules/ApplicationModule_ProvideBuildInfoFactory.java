/*
 * Supplies the BuildInfo by calling ApplicationModule.provideBuildInfo with no inputs. The
 * AppBuild factory in this package takes a BuildInfo through its own provider, so a BuildInfo
 * binding like this one feeds that chain.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.config.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBuildInfoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BuildInfo get() {
    return provideInstance(module);
  }

  public static BuildInfo provideInstance(ApplicationModule module) {
    return proxyProvideBuildInfo(module);
  }

  public static ApplicationModule_ProvideBuildInfoFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBuildInfoFactory(module);
  }

  public static BuildInfo proxyProvideBuildInfo(ApplicationModule instance) {
    // Throws a NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(instance.provideBuildInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
