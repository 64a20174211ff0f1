/*
 * Declares a PerFragment Dagger subcomponent using FlagDialogFragmentModule whose only job is to
 * inject a FlagDialog's fields.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.issues.commentActions.FlagDialog;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = FlagDialogFragmentModule.class)
public interface FlagDialogFragmentComponent {
    void inject(FlagDialog flagDialog);
}
