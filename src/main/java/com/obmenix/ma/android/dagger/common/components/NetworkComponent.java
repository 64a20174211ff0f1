/*
 * Declares the application-wide dependency graph for networking, auth, repositories, schedulers
 * and view-model factories, built on top of ApplicationComponent. It hands out child components
 * for individual screens and exposes a few shared services directly. It also injects fields into
 * objects that the graph does not construct itself. Bindings scoped PerApplication are created
 * once per instance of this component.
 */
package com.obmenix.ma.android.dagger.common.components;

import com.obmenix.base.dagger.common.modules.AuthModule;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule;
import com.obmenix.base.dagger.common.modules.BaseRepositoriesModule;
import com.obmenix.base.dagger.common.scopes.PerApplication;
import com.obmenix.base.factories.ViewModelFactoryModule;
import com.obmenix.base.issues.dagger.IssuesFragmentComponent;
import com.obmenix.base.issues.dagger.IssuesFragmentModule;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityComponent;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.login.LoginActivityComponent;
import com.obmenix.base.login.LoginActivityModule;
import com.obmenix.base.membership.dagger.MembershipActivityComponent;
import com.obmenix.base.membership.dagger.MembershipActivityModule;
import com.obmenix.base.service.OAuthStateService;
import com.obmenix.ma.android.SCFFirebaseMessagingService;
import com.obmenix.ma.android.dagger.about.AboutFragmentComponent;
import com.obmenix.ma.android.dagger.about.AboutFragmentModule;
import com.obmenix.ma.android.dagger.board.BoardsFragmentComponent;
import com.obmenix.ma.android.dagger.boot.BootActivityComponent;
import com.obmenix.ma.android.dagger.boot.BootActivityModule;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule;
import com.obmenix.ma.android.dagger.common.modules.SchedulerModule;
import com.obmenix.ma.android.dagger.help.HelpFragmentComponent;
import com.obmenix.ma.android.dagger.help.HelpFragmentModule;
import com.obmenix.ma.android.dagger.home.FlagDialogFragmentComponent;
import com.obmenix.ma.android.dagger.home.FlagDialogFragmentModule;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityComponent;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityComponent;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragComponent;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentComponent;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentModule;
import com.obmenix.ma.android.dagger.notice.NoticeFragmentComponent;
import com.obmenix.ma.android.dagger.report.ReportActivityComponent;
import com.obmenix.ma.android.dagger.report.ReportActivityModule;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentComponent;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule;
import com.obmenix.ma.android.notices.NoticeViewModel;
import com.obmenix.ma.android.profile.MeFrag;

import dagger.Component;

/**
 * Objects exposed by ApplicationComponent are visible to the modules listed here. Because base and
 * app modules appear side by side, a type bound in both would fail the build as a duplicate
 * binding.
 */
@PerApplication
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {
                NetworkModule.class,
                BaseNetworkModule.class,
                SchedulerModule.class,
                AuthModule.class,
                RepositoriesModule.class,
                BaseRepositoriesModule.class,
                ViewModelFactoryModule.class
        }
)
public interface NetworkComponent {

    // This child component factory takes no parameter, unlike the plus and named factories below,
    // which each take a module instance.
    BoardsFragmentComponent boardsFragmentComponent();

    IssuesFragComponent issuesFragmentComponent(IssuesFragModule module);

    // The overloaded plus methods differ only by module type, and Dagger selects the child
    // component from the argument, so each module class must map to exactly one child here.
    LoginActivityComponent plus(LoginActivityModule module);

    MembershipActivityComponent plus(MembershipActivityModule module);

    AboutFragmentComponent plus(AboutFragmentModule module);

    ObmeNixActivityComponent plus(ObmeNixActivityModule module);

    // BootActivityModule is constructed with an activity, so the child component created here
    // carries that activity into its display and snackbar providers.
    BootActivityComponent plus(BootActivityModule module);

    HelpFragmentComponent plus(HelpFragmentModule module);

    ReportActivityComponent reportActivityComponent(ReportActivityModule module);

    IssueDetailActivityComponent issueDetailActivityComponent(IssueDetailActivityModule module);

    FilterIssuesActivityComponent plus(FilterIssuesActivityModule module);

    IssuesFragmentComponent plus(IssuesFragmentModule fragmentModule);

    UserIssuesFragmentComponent plus(UserIssuesFragmentModule module);

    FlagDialogFragmentComponent plus(FlagDialogFragmentModule module);

    // Provision methods like this one expose a shared object from the graph to anything holding
    // the component, without going through a child component.
    OAuthStateService oauthStateService();

    NoticeFragmentComponent noticeFragmentComponent();

    UserCommentsFragmentComponent plus(UserCommentsFragmentModule module);

    AuthManagerHelper authManagerHelper();

    // Members-injection methods fill the @Inject fields of objects created elsewhere, such as a
    // messaging service the platform starts or a view model, and they must be called before those
    // fields are read.
    void inject(SCFFirebaseMessagingService scfFirebaseMessagingService);

    void inject(NoticeViewModel noticeViewModel);

    // MeFrag is injected straight from this graph rather than through a child component, so only
    // this graph's bindings and those of ApplicationComponent reach it.
    void inject(MeFrag meFrag);
}
