/*
 * Fragment-scoped Dagger subcomponent built from ProfileFragmentModule; calling inject fills a
 * MeFrag's injected members from the subcomponent's bindings.
 */
package com.obmenix.ma.android.dagger.profile;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.profile.MeFrag;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = ProfileFragmentModule.class)
public interface ProfileFragmentComponent {
  void inject(MeFrag meFrag);
}
