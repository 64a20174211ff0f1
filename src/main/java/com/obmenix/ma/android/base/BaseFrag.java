/*
 * Base fragment that keeps a three-way content state (active, busy, error) and turns it into the
 * visibility of an optional progress bar and an error view found under a root view group. The
 * state is saved and restored across recreation. It also manages event-bus registration, reports
 * screen views, and sets the host title from page arguments. Call order matters: onAttach casts
 * the host to the listener and builds the snackbar helper, onViewCreated binds views, and only
 * then does onActivityCreated restore the saved state onto those views.
 */
package com.obmenix.ma.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.analytics.HasAnalyticsName;
import com.obmenix.base.board.BoardStyleScheme;
import com.obmenix.base.objects.PageParams;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRef;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.base.util.StringUtils;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.rating.ObmeNixRatingHandler;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import java9.util.Optional;

import javax.inject.Inject;

public abstract class BaseFrag extends Fragment implements ObmeNixRatingHandler.ActionsListener, HasAnalyticsName {


    /**
     * Set in onAttach by casting the host context, so a host that does not implement the interface
     * fails there with a ClassCastException; onResume uses it to set the title.
     */
    protected OnFragmentInteractionListener onFragmentInteractionListener;
    protected SnackbarUtil snackbarUtil;

    @Inject
    protected StringRefResolver resolver;
    @Inject
    protected EventTracker eventTracker;
    /**
     * Stays null when the layout has no progressbar id, which is why setProgressVisibility checks
     * for null before use.
     */
    @Nullable
    @BindView(R.id.progressbar)
    View progressBar;
    @Inject
    Bus bus;
    @Inject
    FirebaseAnalytics firebaseAnalytics;
    protected ViewGroup rootFrag;
    /**
     * Filled lazily by getAppContext on its first call and reused afterwards.
     */
    private Context applicationContext;


    /**
     * This is the state of the content of the fragment loading indicator that will indicate to the user that a content was
     * loaded and should be interacted with normally, or loading indicator
     */
    public enum FragState {
        ACTIVE,
        BUSY,
        ERROR
    }

    /**
     * Starts as ACTIVE and is carried across recreation under the "fragState" key.
     */
    private FragState fragState = FragState.ACTIVE;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key must match the one read in onActivityCreated; an enum can be stored as a
        // Serializable.
        outState.putSerializable("fragState", getFragState());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restoring runs after onViewCreated has bound the views, so the progress bar can be
        // toggled; the error view changes only if rootFrag is already set.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("fragState")) {
                setFragState((FragState) savedInstanceState.getSerializable("fragState"));
            }
        }
    }

    /**
     * Subclasses choose when to call this and should pair it with unSubscribeFromEventBus; both
     * ask getEventReceivers again, so it must return the same objects each time for unregistering
     * to match.
     */
    protected void subscribeToEventBus(){
        List<Object> eventReceivers = getEventReceivers();
        for(Object eventReceiver:eventReceivers){
            try {
                bus.register(eventReceiver);
            } catch (Exception e) {
                //Object is already registered or has no event handler. thats ok.
            }
        }
    }


    protected void unSubscribeFromEventBus(){
        List<Object> eventReceivers = getEventReceivers();
        for(Object eventReceiver:eventReceivers){
            try {
                bus.unregister(eventReceiver);
            } catch (Exception e) {
                //Object has no event handler. thats ok.
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    /**
     * By default only the fragment itself receives events; subclasses can override this to add
     * helper objects that have handlers.
     */
    protected List<Object> getEventReceivers() {
        List<Object> list = new ArrayList<>();
        list.add(this);
        return list;
    }

    /**
     * When a fragment is initialized, this will always give an activity context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity already exists at attach time, so the snackbar helper can be built here.
        snackbarUtil = new SnackbarUtil(this.getActivity(), gov.kingsporttn.obmenix.R.id.snackbarlocation, android.R.id.content);
        onFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    public interface OnFragmentInteractionListener {
        void enableUpAction();

        void disableUpAction();

        void setTitle(String title);
    }

    public interface OnObmeNixListener extends OnFragmentInteractionListener {
        void launchLogin();

        void startRegistration();

        void showActionBar();

        void hideActionBar();

        DisplayService getDisplayService();

        void setPlaceStyle(BoardStyleScheme boardStyleScheme);

        void setDefaultStyle();

        void setCustomBackAction(Runnable r);

        void clearCustomBackAction();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The class simple name serves as both screen name and class override, so each subclass is
        // reported under its own class name.
        this.firebaseAnalytics.setCurrentScreen(this.getActivity(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
        eventTracker.trackScreenViewed(getCanonicalStringName());
        Bundle arguments = getArguments();
        if(arguments!=null){
            // The title is replaced only when the display name is not blank; otherwise the host
            // keeps its current title.
            PageParams pageParams = arguments.getParcelable("page_params");
            if(pageParams!=null && StringUtils.isNotBlank(pageParams.getDisplayName())){
                onFragmentInteractionListener.setTitle(pageParams.getDisplayName());
            }
        }
    }


    @Override
    public void onDontBotherMeAction() {
        snackbarUtil.showSnackbar(getString(R.string.ratingDialogNegative), 0);
    }

    @Override
    public void onRatingAction() {
        snackbarUtil.showSnackbar(getString(R.string.ratingDialogPositive), 0);
    }

    public MyApplication application() {
        // Needs the fragment to be attached, since getContext is used for the lookup.
        return (MyApplication) getContext().getApplicationContext();
    }

    public Context getAppContext() {
        // The first call needs an attached activity; later calls return the cached value.
        if (applicationContext == null) {
            setAppContext(getActivity().getApplicationContext());
        }
        return applicationContext;
    }

    private void setAppContext(Context appContext) {
        this.applicationContext = appContext;
    }

    public FragState getFragState() {
        return fragState;
    }

    /**
     * Each state shows at most one indicator: for example, BUSY shows the progress bar and hides
     * the error view, while ERROR does the reverse.
     */
    public void setFragState(FragState fragState) {
        this.fragState = fragState;

        switch (fragState) {
            case ACTIVE: {
                setProgressVisibility(View.GONE);
                setErrorVisibility(View.GONE);
                break;
            }
            case BUSY: {
                setProgressVisibility(View.VISIBLE);
                setErrorVisibility(View.GONE);
                break;
            }
            case ERROR: {
                setProgressVisibility(View.GONE);
                setErrorVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * These change the bar directly without updating fragState, so the stored state can differ
     * from what is visible.
     */
    protected void showProgressBar() {
        setProgressVisibility(View.VISIBLE);
    }

    protected void hideProgressBar() {
        setProgressVisibility(View.GONE);
    }

    private void setProgressVisibility(int visibility) {
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }
    }

    private void setErrorVisibility(int visibility) {
        View errorView = getErrorView();
        if (errorView != null) {
            errorView.setVisibility(visibility);
        }
    }

    public void setRootFrag(ViewGroup rootFrag) {
        this.rootFrag = rootFrag;
    }

    protected ViewGroup getRootFrag() {
        return rootFrag;
    }

    /**
     * Looks up err_include under rootFrag on every call; the result is null when rootFrag is unset
     * or its layout lacks that id.
     */
    public View getErrorView() {
        View errView = null;
        ViewGroup rootFrag = getRootFrag();
        if (rootFrag != null) {
            errView = rootFrag.findViewById(R.id.err_include);
        }
        return errView;
    }

    /**
     * Delivers the object to handlers of receivers registered on the same injected bus.
     */
    protected void postEvent(Object obj) {
        bus.post(obj);
    }


    /**
     * Resolution goes through the injected resolver; the second overload passes along text to use
     * when resolving fails.
     */
    public String t(Optional<StringRef> stringRef) {
        return resolver.resolve(stringRef);
    }
    public String t(Optional<StringRef> stringRef, String onErrorString) {
        return resolver.resolve(stringRef, onErrorString);
    }


    @Override
    public String getCanonicalStringName() {
        return "";
    }
}
