/*
 * Declares a PerFragment subcomponent using ImageViewerModule that injects the fields of an
 * ImageViewerFrag.
 */
package com.obmenix.ma.android.dagger.imageviewer;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.issues.detail.component.ImageViewerFrag;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = ImageViewerModule.class)
public interface ImageViewerComponent {
    void inject(ImageViewerFrag imageViewerFrag);
}
