/*
 * Dagger factory for MapHelper. The factory is one shared object, while every get returns a new
 * MapHelper, since it has no dependencies.
 */
package com.obmenix.base.map;

import dagger.internal.Factory;

public final class MapHelper_Factory implements Factory<MapHelper> {
  private static final MapHelper_Factory INSTANCE = new MapHelper_Factory();

  @Override
  public MapHelper get() {
    return provideInstance();
  }

  public static MapHelper provideInstance() {
    return new MapHelper();
  }

  public static MapHelper_Factory create() {
    return INSTANCE;
  }

  public static MapHelper newMapHelper() {
    return new MapHelper();
  }
}
