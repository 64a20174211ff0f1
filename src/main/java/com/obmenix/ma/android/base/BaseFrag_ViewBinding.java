/*
 * Binds BaseFrag's progress bar from the fragment's view and clears it again on unbind. unbind may
 * run only once per binding: the first call drops the target reference, and a second call throws
 * IllegalStateException.
 */
package com.obmenix.ma.android.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.obmenix.ma.android.R;

/**
 * Butter Knife binding for BaseFrag. The progress bar is optional, so layouts without
 * R.id.progressbar leave the field null.
 */
public class BaseFrag_ViewBinding implements Unbinder {
  private BaseFrag target;

  @UiThread
  public BaseFrag_ViewBinding(BaseFrag target, View source) {
    this.target = target;

    target.progressBar = source.findViewById(R.id.progressbar);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
