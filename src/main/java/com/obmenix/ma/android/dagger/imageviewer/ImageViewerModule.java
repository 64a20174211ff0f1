package com.obmenix.ma.android.dagger.imageviewer;

import dagger.Module;

/**
 * The image viewer needs nothing beyond the application component's bindings.
 */
@Module
public class ImageViewerModule {
}
