/*
 * Shows notices in a swipe-to-refresh list and switches between logged-in, logged-out, loaded and
 * empty layouts. Injection runs in onCreate. onStart attaches observers to the NoticeViewModel's
 * notices, network-state and authentication LiveData, and onResume asks for a refresh. Notice
 * lists go straight to NoticeAdapter.submitList, network states drive the refresh spinner, the
 * empty view and a retry snackbar, and the authentication flag picks the visible root. The host
 * activity supplies the title, navigation, login and registration through OnObmeNixListener, which
 * is held only between onAttach and onDetach.
 */
package com.obmenix.ma.android.notices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.objects.apiv2.NetworkState;

import javax.inject.Inject;

public class NoticesFragment extends BaseFrag {

    /**
     * Filled from the inflated layout by NoticesFragment_ViewBinding and set back to null when it
     * unbinds, so these fields are only usable while the view exists.
     */
    @BindView(R.id.notices_recyclerview) RecyclerView recyclerView;
    @BindView(R.id.notices_logged_out_root) View loggedOutRoot;
    @BindView(R.id.notices_logged_in_root) View loggedInRoot;
    @BindView(R.id.notices_loaded_items_root) View loadedItemsRoot;
    @BindView(R.id.notices_empty_list_root) View loadedItemsEmpty;
    @BindView(R.id.notices_recyclerview_swipe_container) SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by the injection in onCreate; onStart needs it to build the view model, so injection has
     * to happen first.
     */
    @Inject ViewModelProvider.Factory viewModelFactory;

    private OnObmeNixListener obmeNixListener;
    private NoticeViewModel noticeViewModel;
    private NoticeAdapter noticeAdapter;

    public static NoticesFragment newInstance() {

        // The arguments bundle stays empty; nothing in this class reads it.
        Bundle args = new Bundle();
        NoticesFragment fragment = new NoticesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that viewModelFactory is set before any later
        // lifecycle step.
        application().getNetworkComponent().noticeFragmentComponent().inject(this);
        super.onCreate(savedInstanceState);
        // One adapter per fragment instance, so a recreated view gets the same adapter in
        // onViewCreated. Its data arrives only through the submitList observer.
        noticeAdapter = new NoticeAdapter();
        // obmeNixListener is assigned in onAttach, which always precedes onCreate.
        obmeNixListener.setTitle(getString(R.string.notices));
        obmeNixListener.disableUpAction();
        setHasOptionsMenu(true);
    }

    @Override public void onStart() {
        super.onStart();
        // The provider is scoped to this fragment, so each onStart gets back the same
        // NoticeViewModel and its LiveData rather than a new one.
        noticeViewModel = ViewModelProviders.of(this, viewModelFactory).get(NoticeViewModel.class);
        // A restart keeps the same view, so the observers of the last start are dropped first.
        noticeViewModel.getNotices().removeObservers(getViewLifecycleOwner());
        noticeViewModel.getNetworkState().removeObservers(getViewLifecycleOwner());
        noticeViewModel.isUserAuthenticated().removeObservers(getViewLifecycleOwner());
        noticeViewModel.getNotices().observe(getViewLifecycleOwner(), noticeAdapter::submitList);
        noticeViewModel.getNetworkState().observe(getViewLifecycleOwner(), this::updateNetworkState);
        noticeViewModel.isUserAuthenticated().observe(getViewLifecycleOwner(), this::updateLoginPromptVisibility);
    }

    @Override public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Removes the current-location entry from the shared options menu; removeItem does nothing
        // if that item is absent.
        menu.removeItem(R.id.menu_current_location);
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pull gesture triggers the same refresh as onResume and the snackbar's retry action.
        // The spinner turns off only when updateNetworkState receives a state other than LOADING.
        swipeRefreshLayout.setOnRefreshListener(() -> noticeViewModel.refresh());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(noticeAdapter);
    }

    /**
     * Maps each network state onto the UI. For example, FAILED turns the spinner off, leaves the
     * list root visible (because it is not EMPTY) and shows an indefinite snackbar whose action
     * calls refresh again. NOT_AUTHENTICATED turns the spinner off and forces the logged-out root,
     * just as a false authentication value would.
     */
    public void updateNetworkState(NetworkState newNetState) {
        // The empty view is shown only for EMPTY; every other state, LOADING included, shows the
        // list root.
        updateEmptyNoticesVisibility(newNetState == NetworkState.EMPTY);
        switch (newNetState) {
            case EMPTY:
            case SUCCESS:
                swipeRefreshLayout.setRefreshing(false);
                break;
            case FAILED:
                swipeRefreshLayout.setRefreshing(false);
                // LENGTH_INDEFINITE keeps the message on screen until the user acts on it or it is
                // dismissed.
                snackbarUtil.createSnackbar(R.string.notices_load_failed_message, Snackbar.LENGTH_INDEFINITE).setAction(R.string.dlg_warn_net_ok, v -> noticeViewModel.refresh()).show();
                break;
            case NOT_AUTHENTICATED:
                swipeRefreshLayout.setRefreshing(false);
                updateLoginPromptVisibility(false);
                break;
            case LOADING:
                swipeRefreshLayout.setRefreshing(true);
                break;
        }
    }

    /**
     * Always shows exactly one of the list root and the empty-list root.
     */
    private void updateEmptyNoticesVisibility(boolean isEmpty) {
        if (isEmpty) {
            loadedItemsRoot.setVisibility(View.GONE);
            loadedItemsEmpty.setVisibility(View.VISIBLE);
        } else {
            loadedItemsRoot.setVisibility(View.VISIBLE);
            loadedItemsEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Always shows exactly one of the logged-in and logged-out roots. It is called both by the
     * authentication observer and for NOT_AUTHENTICATED network states.
     */
    private void updateLoginPromptVisibility(boolean isLoggedIn) {
        if (isLoggedIn) {
            loggedOutRoot.setVisibility(View.GONE);
            loggedInRoot.setVisibility(View.VISIBLE);
        } else {
            loggedOutRoot.setVisibility(View.VISIBLE);
            loggedInRoot.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.onboarding_button_sign_in)
    void onClickOnboardingLoginButton() {
        // The attempt is recorded before control passes to the host's login flow.
        eventTracker.trackAuthenticationStart(EventTracker.AuthenticationAttemptReason.LOGIN);
        obmeNixListener.launchLogin();
    }

    @OnClick(R.id.onboarding_button_register)
    void onClickOnboardingRegisterButton() {
        eventTracker.trackAuthenticationStart(EventTracker.AuthenticationAttemptReason.SIGNUP);
        obmeNixListener.startRegistration();
    }

    @Override public void onResume() {
        super.onResume();
        obmeNixListener.setDefaultStyle();
        // Refreshes on every resume, so returning to this screen reloads notices through the
        // observers set up in onStart.
        noticeViewModel.refresh();
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_notices, container, false);
    }

    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement OnObmeNixListener, or attaching throws ClassCastException.
        obmeNixListener = (OnObmeNixListener) context;
    }

    @Override public void onDetach() {
        super.onDetach();
        // Drops the host reference once detached.
        obmeNixListener = null;
    }

}
