/*
 * Connects NoticesFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and routes the sign-in and register buttons to the
 * fragment's click handlers through debouncing listeners. unbind reverses this: it clears the
 * fragment's view fields and removes the button listeners, then lets the superclass clear the
 * bindings it made for BaseFrag.
 */
package com.obmenix.ma.android.notices;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

public class NoticesFragment_ViewBinding extends BaseFrag_ViewBinding {
    private NoticesFragment target;

    /**
     * Kept so unbind can remove the sign-in button's listener; view7f09022c does the same for the
     * register button.
     */
    private View view7f09022d;

    private View view7f09022c;

    @UiThread
    public NoticesFragment_ViewBinding(final NoticesFragment target, View source) {
        // The superclass binds the inherited BaseFrag fields before this class binds its own.
        super(target, source);

        this.target = target;

        // If the id is missing from source, findRequiredViewAsType fails with an exception that
        // quotes the field description; the AsType form also checks the view's class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notices_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.loggedOutRoot = Utils.findRequiredView(source, R.id.notices_logged_out_root, "field 'loggedOutRoot'");
        target.loggedInRoot = Utils.findRequiredView(source, R.id.notices_logged_in_root, "field 'loggedInRoot'");
        target.loadedItemsRoot = Utils.findRequiredView(source, R.id.notices_loaded_items_root, "field 'loadedItemsRoot'");
        target.loadedItemsEmpty = Utils.findRequiredView(source, R.id.notices_empty_list_root, "field 'loadedItemsEmpty'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notices_recyclerview_swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view7f09022d = Utils.findRequiredView(source, R.id.onboarding_button_sign_in, "method 'onClickOnboardingLoginButton'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap starts one login or
        // registration.
        view7f09022d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOnboardingLoginButton();
            }
        });
        view7f09022c = Utils.findRequiredView(source, R.id.onboarding_button_register, "method 'onClickOnboardingRegisterButton'");
        view7f09022c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOnboardingRegisterButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticesFragment target = this.target;
        // A second unbind throws, because target is cleared on the next line after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loggedOutRoot = null;
        target.loggedInRoot = null;
        target.loadedItemsRoot = null;
        target.loadedItemsEmpty = null;
        target.swipeRefreshLayout = null;

        view7f09022d.setOnClickListener(null);
        view7f09022d = null;
        view7f09022c.setOnClickListener(null);
        view7f09022c = null;

        // Runs after this class's own cleanup; @CallSuper requires any subclass override to chain
        // here as well.
        super.unbind();
    }
}
