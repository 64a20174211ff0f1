/*
 * Declares a PerActivity subcomponent over ObmeNixActivityModule that injects ObmenixActivity and
 * also FlagDialog, which FlagDialogFragmentComponent can inject too.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.issues.commentActions.FlagDialog;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = ObmeNixActivityModule.class)
public interface ObmeNixActivityComponent {
    void inject(ObmenixActivity obmenixActivity);

    void inject(FlagDialog flagDialog);
}
