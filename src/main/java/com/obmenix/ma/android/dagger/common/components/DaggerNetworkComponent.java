/*
 * Builds the app's object graph for networking, authentication, repositories and screens on top of
 * a parent ApplicationComponent, then fills the fields of activities, fragments, a messaging
 * service and presenters when asked. The Builder collects modules, creating defaults for any not
 * given, and requires the ApplicationComponent. The constructor's initialize wires providers in
 * dependency order, most wrapped in DoubleCheck so each yields one cached instance per component.
 * Inner component classes, created through plus and the named factory methods, reuse those outer
 * providers and add per-screen ones, including one-entry view model maps for
 * DaggerViewModelFactory.
 */
package com.obmenix.ma.android.dagger.common.components;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.patloew.rxlocation.RxLocation;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.api.OAuthService;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.assignment.AssignmentFragment;
import com.obmenix.base.assignment.AssignmentFragmentComponent;
import com.obmenix.base.assignment.AssignmentFragment_MembersInjector;
import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.dagger.common.modules.AuthModule;
import com.obmenix.base.dagger.common.modules.AuthModule_ProvideAuthManagerHelper$base_releaseFactory;
import com.obmenix.base.dagger.common.modules.AuthModule_ProvideOAuthStateService$base_releaseFactory;
import com.obmenix.base.dagger.common.modules.AuthModule_ProvideProfileController$base_releaseFactory;
import com.obmenix.base.dagger.common.modules.AuthModule_ProvideTokenRepository$base_releaseFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideApiV2Factory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideAuthenticationInterceptorFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideDeviceParamsFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideDeviceParamsIntercepterFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideDiscoveryServiceFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideGsonFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideLoggingInterceptorFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideOAuthServiceFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideOkHttpCacheFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideOkHttpClientFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvidePushTokenManagerFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideRemoteStringServiceFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideRetrofitFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideSCFServiceFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideSCFServiceV2Factory;
import com.obmenix.base.dagger.common.modules.BaseRepositoriesModule;
import com.obmenix.base.dagger.common.modules.BaseRepositoriesModule_FeedRepositoryFactory;
import com.obmenix.base.dagger.common.modules.BaseRepositoriesModule_IssueActionServiceRepositoryFactory;
import com.obmenix.base.dagger.common.modules.BaseRepositoriesModule_ProvideSearchFilterRepositoryFactory;
import com.obmenix.base.dagger.common.modules.BaseRepositoriesModule_ProvideUserProfileRepositoryFactory;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.factories.DaggerViewModelFactory;
import com.obmenix.base.issues.FeedFrag;
import com.obmenix.base.issues.FeedFrag_MembersInjector;
import com.obmenix.base.issues.FeedRepository;
import com.obmenix.base.issues.FeedState;
import com.obmenix.base.issues.FeedViewModel;
import com.obmenix.base.issues.FeedViewModel_Factory;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.issues.IssuesMapFrag;
import com.obmenix.base.issues.IssuesMapFrag_MembersInjector;
import com.obmenix.base.issues.dagger.IssuesFragmentComponent;
import com.obmenix.base.issues.dagger.IssuesFragmentModule;
import com.obmenix.base.issues.dagger.IssuesFragmentModule_ProvideStatusMap$base_releaseFactory;
import com.obmenix.base.issues.dagger.IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory;
import com.obmenix.base.issues.dagger.IssuesFragmentModule_ProvidesFeedStore$base_releaseFactory;
import com.obmenix.base.issues.dagger.IssuesFragmentModule_ProvidesSnackbarUtilFactory;
import com.obmenix.base.issues.dagger.IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory;
import com.obmenix.base.issues.filter.FilterIssuesActivity;
import com.obmenix.base.issues.filter.FilterIssuesActivity_MembersInjector;
import com.obmenix.base.issues.filter.FilterIssuesState;
import com.obmenix.base.issues.filter.FilterIssuesViewModel;
import com.obmenix.base.issues.filter.FilterIssuesViewModel_Factory;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityComponent;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule_ProvidesFilterIssuesReducer$base_releaseFactory;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.location.GeocoderRepositoryImpl_Factory;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.login.LoginActivity;
import com.obmenix.base.login.LoginActivityComponent;
import com.obmenix.base.login.LoginActivityModule;
import com.obmenix.base.login.LoginActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.base.login.LoginActivityModule_ProvidesLoginReducerFactory;
import com.obmenix.base.login.LoginActivityModule_ProvidesLoginReduxStoreFactory;
import com.obmenix.base.login.LoginActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.base.login.LoginActivity_MembersInjector;
import com.obmenix.base.login.LoginViewModel;
import com.obmenix.base.login.LoginViewModel_Factory;
import com.obmenix.base.login.ProfileController;
import com.obmenix.base.login.TokenRepository;
import com.obmenix.base.login.UserProfileRepository;
import com.obmenix.base.map.MapHelper;
import com.obmenix.base.membership.MembershipActivity;
import com.obmenix.base.membership.MembershipActivity_MembersInjector;
import com.obmenix.base.membership.MembershipState;
import com.obmenix.base.membership.MembershipViewModel;
import com.obmenix.base.membership.MembershipViewModel_Factory;
import com.obmenix.base.membership.dagger.MembershipActivityComponent;
import com.obmenix.base.membership.dagger.MembershipActivityModule;
import com.obmenix.base.membership.dagger.MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory;
import com.obmenix.base.membership.dagger.MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory;
import com.obmenix.base.map.MapHelper_Factory;
import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.pushNotification.PushTokenManager;
import com.obmenix.base.repository.ApiV2;
import com.obmenix.base.repository.RemoteStringsRepo;
import com.obmenix.base.repository.ScfDiscoveryRepo;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.service.OAuthStateService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.SCFFirebaseMessagingService;
import com.obmenix.ma.android.SCFFirebaseMessagingService_MembersInjector;
import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.ObmenixActivity_MembersInjector;
import com.obmenix.ma.android.about.AboutFrag;
import com.obmenix.ma.android.about.AboutFrag_MembersInjector;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.board.BoardsFragment;
import com.obmenix.ma.android.board.BoardsFragment_MembersInjector;
import com.obmenix.ma.android.board.domain.BoardsInteractor;
import com.obmenix.ma.android.board.domain.BoardsViewModel;
import com.obmenix.ma.android.board.domain.BoardsViewModel_Factory;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;
import com.obmenix.ma.android.boot.presentation.BootActivity;
import com.obmenix.ma.android.boot.presentation.BootActivity_MembersInjector;
import com.obmenix.ma.android.boot.presentation.BootPresenter;
import com.obmenix.ma.android.boot.presentation.BootPresenter_Factory;
import com.obmenix.ma.android.dagger.about.AboutFragmentComponent;
import com.obmenix.ma.android.dagger.about.AboutFragmentModule;
import com.obmenix.ma.android.dagger.board.BoardsFragmentComponent;
import com.obmenix.ma.android.dagger.board.BoardsFragmentModule_ProvideBoardsInteractorFactory;
import com.obmenix.ma.android.dagger.boot.BootActivityComponent;
import com.obmenix.ma.android.dagger.boot.BootActivityModule;
import com.obmenix.ma.android.dagger.boot.BootActivityModule_ProvideBootApplicationInteractorFactory;
import com.obmenix.ma.android.dagger.boot.BootActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.ma.android.dagger.boot.BootActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.common.modules.FragmentModule;
import com.obmenix.ma.android.dagger.common.modules.FragmentModule_ProvideStatusMapFactory;
import com.obmenix.ma.android.dagger.common.modules.FragmentModule_ProvidesStatusColorFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideInvalidMessageRendererFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideJsonRetrofitFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideMessageRenderersFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideNoticeMessageRendererFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideOptionsProviderFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvidePushMessageInteractorFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideSCFServiceV3Factory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_IssueDetailRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideApplicationConfigRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideAttachmentRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideBoardsRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideDraftDelegateFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideGeocoderRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideLocalStorageProviderFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideReportStepperRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideShareIntentServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvidesUserCommentsRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvidesUserIssuesRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.SchedulerModule;
import com.obmenix.ma.android.dagger.common.modules.SchedulerModule_ProvideSplashDelayFactory;
import com.obmenix.ma.android.dagger.help.HelpFragmentComponent;
import com.obmenix.ma.android.dagger.help.HelpFragmentModule;
import com.obmenix.ma.android.dagger.home.FlagDialogFragmentComponent;
import com.obmenix.ma.android.dagger.home.FlagDialogFragmentModule;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityComponent;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule_ProvidesActivityFactory;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule_ProvidesPlacePickerFactory;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityComponent;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvideStatusMap$core_kingsporttnReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvidesIssueDetailReducer$core_kingsporttnReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvidesIssueDetailStore$core_kingsporttnReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvidesStatusColor$core_kingsporttnReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailFragComponent;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragComponent;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule_ProvideStatusMap$core_kingsporttnReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule_ProvidesFeedReducer$core_kingsporttnReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule_ProvidesFeedStore$core_kingsporttnReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule_ProvidesStatusColor$core_kingsporttnReleaseFactory;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentComponent;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentModule;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory;
import com.obmenix.ma.android.dagger.notice.NoticeFragmentComponent;
import com.obmenix.ma.android.dagger.report.ReportActivityComponent;
import com.obmenix.ma.android.dagger.report.ReportActivityModule;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvideStatusMap$core_kingsporttnReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesReduxEffects$core_kingsporttnReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesReduxStore$core_kingsporttnReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesReportMachine$core_kingsporttnReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesReportReducer$core_kingsporttnReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesStatusColor$core_kingsporttnReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportStepperComponent;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentComponent;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.data.report.AttachmentRepository;
import com.obmenix.ma.android.data.report.DraftDelegateImpl;
import com.obmenix.ma.android.data.report.ReportStepperRepository;
import com.obmenix.ma.android.help.HelpFrag;
import com.obmenix.ma.android.help.HelpFrag_MembersInjector;
import com.obmenix.ma.android.issues.IssuesFragment;
import com.obmenix.ma.android.issues.IssuesFragment_MembersInjector;
import com.obmenix.ma.android.issues.commentActions.FlagDialog;
import com.obmenix.ma.android.issues.detail.component.IssueDetailsMapFrag;
import com.obmenix.ma.android.issues.detail.component.IssueDetailsMapFrag_MembersInjector;
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity;
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity_MembersInjector;
import com.obmenix.ma.android.issues.newDetail.IssueDetailFrag;
import com.obmenix.ma.android.issues.newDetail.IssueDetailFrag_MembersInjector;
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepository;
import com.obmenix.ma.android.issues.newDetail.IssueDetailState;
import com.obmenix.ma.android.issues.newDetail.IssueDetailViewModel;
import com.obmenix.ma.android.issues.newDetail.IssueDetailViewModel_Factory;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;
import com.obmenix.ma.android.notices.InvalidMessageRenderer;
import com.obmenix.ma.android.notices.NoticeMessageRenderer;
import com.obmenix.ma.android.notices.NoticeViewModel;
import com.obmenix.ma.android.notices.NoticeViewModel_Factory;
import com.obmenix.ma.android.notices.NoticesFragment;
import com.obmenix.ma.android.notices.NoticesFragment_MembersInjector;
import com.obmenix.ma.android.notices.PushMessageInteractor;
import com.obmenix.ma.android.notices.PushMessageRenderers;
import com.obmenix.ma.android.placepicker.GooglePlacePickerService;
import com.obmenix.ma.android.placepicker.PlacePickerService;
import com.obmenix.ma.android.profile.MeFrag;
import com.obmenix.ma.android.profile.MeFrag_MembersInjector;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.LocalStorageProvider;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.ScopedStorageProvider;
import com.obmenix.ma.android.report.DetailsStep;
import com.obmenix.ma.android.report.DetailsStep_MembersInjector;
import com.obmenix.ma.android.report.DuplicateIssueStep;
import com.obmenix.ma.android.report.DuplicateIssueStep_MembersInjector;
import com.obmenix.ma.android.report.ImageStep;
import com.obmenix.ma.android.report.ImageStep_MembersInjector;
import com.obmenix.ma.android.report.LocationStep;
import com.obmenix.ma.android.report.LocationStep_MembersInjector;
import com.obmenix.ma.android.report.PersonalInformationStep;
import com.obmenix.ma.android.report.PersonalInformationStep_MembersInjector;
import com.obmenix.ma.android.report.ReportActivity;
import com.obmenix.ma.android.report.ReportActivity_MembersInjector;
import com.obmenix.ma.android.report.ReportState;
import com.obmenix.ma.android.report.ReportViewModel;
import com.obmenix.ma.android.report.ReportViewModel_Factory;
import com.obmenix.ma.android.report.RequestCategoryStep;
import com.obmenix.ma.android.report.RequestCategoryStep_MembersInjector;
import com.obmenix.ma.android.report.rxredux.ReduxEffects;
import com.obmenix.ma.android.report.rxredux.ReduxReducer;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsFragment;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsFragment_MembersInjector;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsPresenter;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag;
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag_MembersInjector;
import com.obmenix.ma.android.userissues.presentation.UserIssuesPresenter;
import com.obmenix.ma.android.userissues.presentation.UserIssuesPresenter_Factory;
import com.obmenix.ma.android.userissues.presentation.UserIssuesPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The unchecked and rawtypes entries cover the raw (Provider) casts that put typed view model
 * factories into Map<Class<? extends ViewModel>, Provider<ViewModel>> entries. The Kotlin entries
 * cover calls to module factory classes whose names carry a $ suffix marking Kotlin internal
 * provider methods.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerNetworkComponent implements NetworkComponent {
  // Parent graph taken from the Builder. Injection methods call its getters directly each time a
  // field is filled and pass each result through Preconditions.checkNotNull, so a null from a
  // non-@Nullable getter fails with NullPointerException at injection time rather than when this
  // component is built.
  private final ApplicationComponent applicationComponent;

  // This field and the others assigned from new XxxProvider(builder.applicationComponent) are
  // uncached adapters: each get() calls the matching ApplicationComponent getter again. Any
  // single-instance guarantee for context, build info, URLs, places, storage or preferences
  // therefore comes from the parent component, not from this one.
  private Provider<Context> contextProvider;

  private Provider<BuildInfo> buildInfoProvider;

  private Provider<AppBuild> appbuildProvider;

  // Base URL shared by the OAuth state service, AuthManagerHelper and both Retrofit builders; a
  // null from the parent's baseUrl() surfaces as a NullPointerException the first time one of
  // those objects is built.
  private Provider<String> baseUrlProvider;

  // One of three client id strings (test, prod, int) passed together to the OAuth state service
  // factory. The choice among them is made inside AuthModule; this component supplies all three,
  // and each must be non-null when the service is first built.
  private Provider<String> testClientIdProvider;

  private Provider<String> prodClientIdProvider;

  private Provider<String> intClientIdProvider;

  // Wrapped in DoubleCheck, so the first get() builds the OAuthStateService and every later call,
  // including oauthStateService() and the AuthManagerHelper factory, receives that same object for
  // the life of this component.
  private Provider<OAuthStateService> provideOAuthStateServiceProvider;

  // Concrete adapter type rather than Provider, like the other XxxProvider fields. It is read only
  // by the ProfileController factory; injection methods fetch application preferences straight
  // from applicationComponent instead.
  private SharedApplicationPreferencesProvider sharedApplicationPreferencesProvider;

  private ApplicationProvider applicationProvider;

  private Provider<ProfileController> provideProfileControllerProvider;

  private Provider<TokenRepository> provideTokenRepositoryProvider;

  // Shared across much of the graph: the authentication interceptor, the user profile repository,
  // the user issues and comments interactors, the notice view model, the issue detail, report,
  // feed, login and membership reducers or stores, and the MeFrag, ObmenixActivity and
  // IssuesFragment fields all receive this one cached AuthManagerHelper.
  private Provider<AuthManagerHelper> provideAuthManagerHelperProvider;

  private Provider<Gson> provideGsonProvider;

  // Built from the Application adapter rather than Context and cached, so the single OkHttpClient
  // is handed one Cache object.
  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<Interceptor> provideAuthenticationInterceptorProvider;

  // Device parameter map cached once per component; its only consumer is the device parameter
  // interceptor below.
  private Provider<Map<String, String>> provideDeviceParamsProvider;

  private Provider<Interceptor> provideDeviceParamsIntercepterProvider;

  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  // One OkHttpClient shared by both Retrofit instances. Its factory receives the cache and three
  // interceptors (authentication, device parameters, logging), so the first request for the client
  // also builds AuthManagerHelper and through it the OAuth state service, profile controller and
  // token repository.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Gson-based Retrofit on the base URL. SCFService, SCFServiceV2 and OAuthService are all created
  // from it, and the config, user issues and user comments repositories, ObmenixActivity and
  // UserCommentsFragment also take it directly.
  private Provider<Retrofit> provideRetrofitProvider;

  // Service used by the push token manager, the application config repository, the discovery repo,
  // the issue detail and membership reducers, and injected into ObmenixActivity.
  private Provider<SCFService> provideSCFServiceProvider;

  // Push token manager cached app-wide here; the messaging service, BootActivity and the login
  // reducer all receive the same instance.
  private Provider<PushTokenManager> providePushTokenManagerProvider;

  private Provider<InvalidMessageRenderer> provideInvalidMessageRendererProvider;

  private Provider<NoticeMessageRenderer> provideNoticeMessageRendererProvider;

  // Renderer set assembled from the invalid and notice message renderers; the push message
  // interactor built from it is injected into the messaging service.
  private Provider<PushMessageRenderers> provideMessageRenderersProvider;

  private Provider<PushMessageInteractor> providePushMessageInteractorProvider;

  // Application config repository built from SCFService, the main Retrofit and Context; the
  // options provider and the boot interactor both depend on it, so its first use happens no later
  // than the first options lookup.
  private Provider<ApplicationConfigRepository> provideApplicationConfigRepositoryProvider;

  // Cached OptionsProvider derived from the application config repository. It is read by
  // ObmenixActivity, ReportActivity, IssuesFragment, the report stepper repository, the boards
  // interactor and the boot interactor, all of which see the same object.
  private Provider<OptionsProvider> provideOptionsProvider;

  private Provider<OAuthService> provideOAuthServiceProvider;

  // Places client, RxLocation and PlaceProvider adapters feed the geocoder factories;
  // placeProvider is also used by the draft delegate, stepper repository, feed reducers and boards
  // interactor.
  private Provider<PlacesClient> placesClientProvider;

  private Provider<RxLocation> provideRxLocationProvider;

  private PlaceProviderProvider placeProvider;

  // Cached geocoder built from Context, PlacesClient, RxLocation and PlaceProvider, shared by the
  // report stepper and attachment repositories, the report effects and ObmenixActivity. The two
  // feed components build their own GeocoderRepositoryImpl through an uncached factory instead.
  private Provider<GeocoderRepository> provideGeocoderRepositoryProvider;

  // SCFServiceV2 created from the main Retrofit; it backs the user issues, comments, stepper,
  // attachment, ApiV2, issue action, issue detail, feed and notice code paths.
  private Provider<SCFServiceV2> provideSCFServiceV2Provider;

  private Provider<UserIssuesRepository> providesUserIssuesRepositoryProvider;

  private Provider<UserCommentsRepository> providesUserCommentsRepositoryProvider;

  // Scoped storage adapter read by the draft delegate, the report stepper repository and the
  // attachment repository.
  private ScopedStorageProviderProvider scopedStorageProvider;

  // Draft delegate built from scoped storage, Gson and PlaceProvider; it is consumed only by the
  // report stepper repository.
  private Provider<DraftDelegateImpl> provideDraftDelegateProvider;

  private Provider<ReportStepperRepository> provideReportStepperRepositoryProvider;

  // File service adapter; the attachment repository is its only consumer.
  private FileServiceProvider fileServiceProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  // Adapter used only where a Provider<EventTracker> is needed, namely the report effects and the
  // boot interactor; injection methods call applicationComponent.eventTracker() themselves.
  private EventTrackerProvider eventTrackerProvider;

  // Discovery repo built on SCFService; the remote strings repo, ApiV2 and the boot interactor are
  // built on top of it.
  private Provider<ScfDiscoveryRepo> provideDiscoveryServiceProvider;

  private Provider<RemoteStringsRepo> provideRemoteStringServiceProvider;

  // ApiV2 combines the discovery repo, SCFServiceV2 and Gson; the issue action service, issue
  // detail repository and user profile repository use it.
  private Provider<ApiV2> provideApiV2Provider;

  // IssueActionService cached once and given to both the issue detail repository and the feed
  // repository, so both work against one instance.
  private Provider<IssueActionService> issueActionServiceRepositoryProvider;

  private Provider<IssueDetailRepository> issueDetailRepositoryProvider;

  private Provider<ShareIntentService> provideShareIntentServiceProvider;

  // One of three SharedPreferences adapters; each calls a different getter (filter, application,
  // mobile config options). All share the type Provider<SharedPreferences>, so swapping them would
  // still compile but hand a consumer the wrong preferences.
  private SharedFilterPreferencesProvider sharedFilterPreferencesProvider;

  // Search filter repository over the filter preferences; the feed repository, both feed reducers,
  // the filter issues reducer and IssuesFragment all get this cached instance.
  private Provider<SearchFilterRepository> provideSearchFilterRepositoryProvider;

  // Feed repository built from SCFServiceV2, Gson, the issue action service and the search filter
  // repository; both feed reducer variants use it.
  private Provider<FeedRepository> feedRepositoryProvider;

  // Second Retrofit made from the same OkHttpClient and base URL but without the Gson instance;
  // SCFServiceV3 is the only thing created from it.
  private Provider<Retrofit> provideJsonRetrofitProvider;

  private Provider<SCFServiceV3> provideSCFServiceV3Provider;

  // Boards repository over SCFServiceV3; the boards interactor is its only consumer.
  private Provider<BoardsRepository> provideBoardsRepositoryProvider;

  // Board selection adapter used by the boards interactor only.
  private BoardSelectionProviderProvider boardSelectionProvider;

  // Local storage provider built from Context; read only by the boards interactor.
  private Provider<LocalStorageProvider> provideLocalStorageProvider;

  // Mobile config options preferences as a Provider, used by the boot interactor; HelpFrag instead
  // reads the same getter directly from applicationComponent.
  private SharedMobileConfigOptionsPreferencesProvider sharedMobileConfigOptionsPreferencesProvider;

  // Splash delay in a cached Provider<Long>, so every BootActivity injection through any boot
  // component receives the same boxed value.
  private Provider<Long> provideSplashDelayProvider;

  // Integer adapters for snackbar placement and content resource ids; together with
  // contentResIdProvider they feed the SnackbarUtil factories of the login, filter issues and
  // IssuesFragmentComponent graphs.
  private SnackbarLocationResIdProvider snackbarLocationResIdProvider;

  private ContentResIdProvider contentResIdProvider;

  // User profile repository built from ApiV2 and AuthManagerHelper; only the login reducer
  // consumes it.
  private Provider<UserProfileRepository> provideUserProfileRepositoryProvider;

  // The field is set before initialize runs so that later methods can read it; initialize itself
  // reads builder.applicationComponent and the builder's modules, which build() has already filled
  // with defaults where needed.
  private DaggerNetworkComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  // Entry point for callers: chain the module setters and applicationComponent(...), then build().
  // The Builder constructor is private, so outside code can only obtain a Builder here.
  public static Builder builder() {
    return new Builder();
  }

  // Returns a new StringRefResolver around the application Context on every call, so each injected
  // screen or fragment gets its own resolver; a null context() throws NullPointerException with
  // the given message.
  private StringRefResolver getStringRefResolver() {
    return new StringRefResolver(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  // Assigns every provider in dependency order. Each create(...) call stores the provider objects
  // it receives, so a field must be assigned before any later line passes it in; moving the OkHttp
  // client line above the authentication interceptor line, for example, would hand the factory a
  // null and fail on its first get(). Nothing is built here: DoubleCheck defers each object until
  // its first get().
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    contextProvider = new ContextProvider(builder.applicationComponent);
    buildInfoProvider = new BuildInfoProvider(builder.applicationComponent);
    appbuildProvider = new AppBuildProvider(builder.applicationComponent);
    baseUrlProvider = new BaseUrlProvider(builder.applicationComponent);
    testClientIdProvider = new TestClientIdProvider(builder.applicationComponent);
    prodClientIdProvider = new ProdClientIdProvider(builder.applicationComponent);
    intClientIdProvider = new IntClientIdProvider(builder.applicationComponent);
    // OAuth state depends on context, build info, app build, base URL and the three client ids;
    // all are adapters over ApplicationComponent, so nothing from this component needs to exist
    // first.
    provideOAuthStateServiceProvider = DoubleCheck.provider(AuthModule_ProvideOAuthStateService$base_releaseFactory.create(builder.authModule, contextProvider, buildInfoProvider, appbuildProvider, baseUrlProvider, testClientIdProvider, prodClientIdProvider, intClientIdProvider));
    sharedApplicationPreferencesProvider = new SharedApplicationPreferencesProvider(builder.applicationComponent);
    provideProfileControllerProvider = DoubleCheck.provider(AuthModule_ProvideProfileController$base_releaseFactory.create(builder.authModule, sharedApplicationPreferencesProvider));
    provideTokenRepositoryProvider = DoubleCheck.provider(AuthModule_ProvideTokenRepository$base_releaseFactory.create(builder.authModule, contextProvider));
    // AuthManagerHelper reuses the cached OAuth state service, profile controller and token
    // repository, so it must follow those three assignments.
    provideAuthManagerHelperProvider = DoubleCheck.provider(AuthModule_ProvideAuthManagerHelper$base_releaseFactory.create(builder.authModule, contextProvider, provideOAuthStateServiceProvider, provideProfileControllerProvider, provideTokenRepositoryProvider, baseUrlProvider, buildInfoProvider, appbuildProvider));
    provideGsonProvider = DoubleCheck.provider(BaseNetworkModule_ProvideGsonFactory.create(builder.baseNetworkModule));
    // The Application adapter is created here, just before the HTTP cache that first needs it,
    // rather than with the other adapters at the top.
    applicationProvider = new ApplicationProvider(builder.applicationComponent);
    provideOkHttpCacheProvider = DoubleCheck.provider(BaseNetworkModule_ProvideOkHttpCacheFactory.create(builder.baseNetworkModule, applicationProvider));
    // The authentication interceptor takes the Application, AuthManagerHelper and app build, tying
    // the network stack to the authentication objects assigned above.
    provideAuthenticationInterceptorProvider = DoubleCheck.provider(BaseNetworkModule_ProvideAuthenticationInterceptorFactory.create(builder.baseNetworkModule, applicationProvider, provideAuthManagerHelperProvider, appbuildProvider));
    provideDeviceParamsProvider = DoubleCheck.provider(BaseNetworkModule_ProvideDeviceParamsFactory.create(builder.baseNetworkModule));
    provideDeviceParamsIntercepterProvider = DoubleCheck.provider(BaseNetworkModule_ProvideDeviceParamsIntercepterFactory.create(builder.baseNetworkModule, provideDeviceParamsProvider));
    provideLoggingInterceptorProvider = DoubleCheck.provider(BaseNetworkModule_ProvideLoggingInterceptorFactory.create(builder.baseNetworkModule, buildInfoProvider));
    // The client needs the cache and the authentication, device parameter and logging
    // interceptors, all assigned in the lines just above.
    provideOkHttpClientProvider = DoubleCheck.provider(BaseNetworkModule_ProvideOkHttpClientFactory.create(builder.baseNetworkModule, provideOkHttpCacheProvider, provideAuthenticationInterceptorProvider, provideDeviceParamsIntercepterProvider, provideLoggingInterceptorProvider));
    // Retrofit combines Gson, the client and the base URL; SCFService, OAuthService and
    // SCFServiceV2 are all derived from this provider further down.
    provideRetrofitProvider = DoubleCheck.provider(BaseNetworkModule_ProvideRetrofitFactory.create(builder.baseNetworkModule, provideGsonProvider, provideOkHttpClientProvider, baseUrlProvider));
    provideSCFServiceProvider = DoubleCheck.provider(BaseNetworkModule_ProvideSCFServiceFactory.create(builder.baseNetworkModule, provideRetrofitProvider));
    providePushTokenManagerProvider = DoubleCheck.provider(BaseNetworkModule_ProvidePushTokenManagerFactory.create(builder.baseNetworkModule, provideSCFServiceProvider));
    provideInvalidMessageRendererProvider = DoubleCheck.provider(NetworkModule_ProvideInvalidMessageRendererFactory.create(builder.networkModule));
    provideNoticeMessageRendererProvider = DoubleCheck.provider(NetworkModule_ProvideNoticeMessageRendererFactory.create(builder.networkModule, applicationProvider));
    provideMessageRenderersProvider = DoubleCheck.provider(NetworkModule_ProvideMessageRenderersFactory.create(builder.networkModule, provideInvalidMessageRendererProvider, provideNoticeMessageRendererProvider));
    providePushMessageInteractorProvider = DoubleCheck.provider(NetworkModule_ProvidePushMessageInteractorFactory.create(builder.networkModule, provideMessageRenderersProvider));
    // Config repository comes from RepositoriesModule but takes network pieces, so it sits after
    // Retrofit and SCFService and before the options provider that wraps it.
    provideApplicationConfigRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideApplicationConfigRepositoryFactory.create(builder.repositoriesModule, provideSCFServiceProvider, provideRetrofitProvider, contextProvider));
    provideOptionsProvider = DoubleCheck.provider(NetworkModule_ProvideOptionsProviderFactory.create(builder.networkModule, provideApplicationConfigRepositoryProvider));
    provideOAuthServiceProvider = DoubleCheck.provider(BaseNetworkModule_ProvideOAuthServiceFactory.create(builder.baseNetworkModule, provideRetrofitProvider));
    placesClientProvider = new PlacesClientProvider(builder.applicationComponent);
    provideRxLocationProvider = new RxLocationProvider(builder.applicationComponent);
    placeProvider = new PlaceProviderProvider(builder.applicationComponent);
    // Geocoder factory takes no module instance, unlike most lines here; its four inputs are
    // adapters over ApplicationComponent.
    provideGeocoderRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideGeocoderRepositoryFactory.create(contextProvider, placesClientProvider, provideRxLocationProvider, placeProvider));
    provideSCFServiceV2Provider = DoubleCheck.provider(BaseNetworkModule_ProvideSCFServiceV2Factory.create(builder.baseNetworkModule, provideRetrofitProvider));
    providesUserIssuesRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvidesUserIssuesRepositoryFactory.create(builder.repositoriesModule, contextProvider, provideSCFServiceV2Provider, provideRetrofitProvider));
    providesUserCommentsRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvidesUserCommentsRepositoryFactory.create(builder.repositoriesModule, contextProvider, provideSCFServiceV2Provider, provideRetrofitProvider));
    scopedStorageProvider = new ScopedStorageProviderProvider(builder.applicationComponent);
    provideDraftDelegateProvider = DoubleCheck.provider(RepositoriesModule_ProvideDraftDelegateFactory.create(scopedStorageProvider, provideGsonProvider, placeProvider));
    // Stepper repository needs options, storage, Gson, SCFServiceV2, places, the draft delegate
    // and the geocoder, so it must come after every one of those assignments.
    provideReportStepperRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideReportStepperRepositoryFactory.create(builder.repositoriesModule, provideOptionsProvider, scopedStorageProvider, provideGsonProvider, provideSCFServiceV2Provider, placeProvider, provideDraftDelegateProvider, provideGeocoderRepositoryProvider));
    fileServiceProvider = new FileServiceProvider(builder.applicationComponent);
    provideAttachmentRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideAttachmentRepositoryFactory.create(builder.repositoriesModule, scopedStorageProvider, provideSCFServiceV2Provider, fileServiceProvider, provideGeocoderRepositoryProvider));
    eventTrackerProvider = new EventTrackerProvider(builder.applicationComponent);
    provideDiscoveryServiceProvider = DoubleCheck.provider(BaseNetworkModule_ProvideDiscoveryServiceFactory.create(builder.baseNetworkModule, provideSCFServiceProvider));
    provideRemoteStringServiceProvider = DoubleCheck.provider(BaseNetworkModule_ProvideRemoteStringServiceFactory.create(builder.baseNetworkModule, provideDiscoveryServiceProvider));
    // ApiV2 needs the discovery repo assigned two lines earlier; the issue action service, issue
    // detail repository and user profile repository then build on it.
    provideApiV2Provider = DoubleCheck.provider(BaseNetworkModule_ProvideApiV2Factory.create(builder.baseNetworkModule, provideDiscoveryServiceProvider, provideSCFServiceV2Provider, provideGsonProvider));
    issueActionServiceRepositoryProvider = DoubleCheck.provider(BaseRepositoriesModule_IssueActionServiceRepositoryFactory.create(builder.baseRepositoriesModule, provideSCFServiceV2Provider, provideApiV2Provider, provideGsonProvider));
    // Issue detail repository receives the same cached IssueActionService that the feed repository
    // gets a few lines below.
    issueDetailRepositoryProvider = DoubleCheck.provider(RepositoriesModule_IssueDetailRepositoryFactory.create(builder.repositoriesModule, provideSCFServiceV2Provider, provideApiV2Provider, provideGsonProvider, issueActionServiceRepositoryProvider));
    provideShareIntentServiceProvider = DoubleCheck.provider(RepositoriesModule_ProvideShareIntentServiceFactory.create(builder.repositoriesModule, appbuildProvider, contextProvider));
    sharedFilterPreferencesProvider = new SharedFilterPreferencesProvider(builder.applicationComponent);
    provideSearchFilterRepositoryProvider = DoubleCheck.provider(BaseRepositoriesModule_ProvideSearchFilterRepositoryFactory.create(builder.baseRepositoriesModule, sharedFilterPreferencesProvider));
    // Feed repository uses the search filter repository assigned just before it.
    feedRepositoryProvider = DoubleCheck.provider(BaseRepositoriesModule_FeedRepositoryFactory.create(builder.baseRepositoriesModule, provideSCFServiceV2Provider, provideGsonProvider, issueActionServiceRepositoryProvider, provideSearchFilterRepositoryProvider));
    // JSON Retrofit reuses the already assigned OkHttpClient and base URL; it is placed late
    // because only SCFServiceV3 and, through it, the boards repository need it.
    provideJsonRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideJsonRetrofitFactory.create(builder.networkModule, provideOkHttpClientProvider, baseUrlProvider));
    provideSCFServiceV3Provider = DoubleCheck.provider(NetworkModule_ProvideSCFServiceV3Factory.create(builder.networkModule, provideJsonRetrofitProvider));
    provideBoardsRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideBoardsRepositoryFactory.create(builder.repositoriesModule, provideSCFServiceV3Provider));
    boardSelectionProvider = new BoardSelectionProviderProvider(builder.applicationComponent);
    provideLocalStorageProvider = DoubleCheck.provider(RepositoriesModule_ProvideLocalStorageProviderFactory.create(builder.repositoriesModule, contextProvider));
    sharedMobileConfigOptionsPreferencesProvider = new SharedMobileConfigOptionsPreferencesProvider(builder.applicationComponent);
    // Splash delay comes from the scheduler module alone and has no other dependencies.
    provideSplashDelayProvider = DoubleCheck.provider(SchedulerModule_ProvideSplashDelayFactory.create(builder.schedulerModule));
    snackbarLocationResIdProvider = new SnackbarLocationResIdProvider(builder.applicationComponent);
    contentResIdProvider = new ContentResIdProvider(builder.applicationComponent);
    // Last assignment because it needs both ApiV2 and AuthManagerHelper; the login component is
    // its only consumer.
    provideUserProfileRepositoryProvider = DoubleCheck.provider(BaseRepositoriesModule_ProvideUserProfileRepositoryFactory.create(builder.baseRepositoriesModule, provideApiV2Provider, provideAuthManagerHelperProvider));
  }

  // Fills MeFrag from this component directly; no subcomponent is involved because every value
  // comes from outer providers or ApplicationComponent.
  @Override
  public void inject(MeFrag frag) {
    injectMeFrag(frag);
  }

  // Fills the messaging service with the cached push token manager and push message interactor,
  // shared with every other consumer of those providers.
  @Override
  public void inject(SCFFirebaseMessagingService service) {
    injectSCFFirebaseMessagingService(service);
  }

  // Exposes the cached OAuthStateService; repeated calls return the same object that
  // AuthManagerHelper was built with.
  @Override
  public OAuthStateService oauthStateService() {
    return provideOAuthStateServiceProvider.get();
  }

  // Exposes the cached AuthManagerHelper that the screens and reducers of this graph also receive.
  @Override
  public AuthManagerHelper authManagerHelper() {
    return provideAuthManagerHelperProvider.get();
  }

  // Each call returns a new subcomponent with its own DoubleCheck caches: calling it twice gives
  // two DisplayService and SnackbarUtil instances, while app-level values such as
  // AuthManagerHelper stay shared through the outer fields.
  @Override
  public ObmeNixActivityComponent plus(ObmeNixActivityModule module) {
    return new ObmeNixActivityComponentImpl(module);
  }

  // Like the other plus methods, builds a fresh subcomponent per call; its cached interactor,
  // status map and status color live only as long as the returned object.
  @Override
  public UserIssuesFragmentComponent plus(UserIssuesFragmentModule module) {
    return new UserIssuesFragmentComponentImpl(module);
  }

  @Override
  public UserCommentsFragmentComponent plus(UserCommentsFragmentModule module) {
    return new UserCommentsFragmentComponentImpl(module);
  }

  @Override
  public FlagDialogFragmentComponent plus(FlagDialogFragmentModule module) {
    return new FlagDialogFragmentComponentImpl(module);
  }

  // New report graph per call; its reducer, effects, machine and store are cached inside the
  // returned object, so one activity instance should keep using the component it was given to
  // share that store with its steps.
  @Override
  public ReportActivityComponent reportActivityComponent(ReportActivityModule module) {
    return new ReportActivityComponentImpl(module);
  }

  // New issue detail graph per call; fragments injected through its child components share its
  // cached store only if they use children of the same returned object.
  @Override
  public IssueDetailActivityComponent issueDetailActivityComponent(
      IssueDetailActivityModule module) {
    return new IssueDetailActivityComponentImpl(module);
  }

  // Builds the feed graph keyed on IssuesFragModule; plus(IssuesFragmentModule) further down
  // builds a separate feed graph with its own reducer, store and view model wiring.
  @Override
  public IssuesFragComponent issuesFragmentComponent(IssuesFragModule module) {
    return new IssuesFragComponentImpl(module);
  }

  // Takes no module: the boards graph's only module provider is reached through a static factory,
  // and all other inputs come from the outer component.
  @Override
  public BoardsFragmentComponent boardsFragmentComponent() {
    return new BoardsFragmentComponentImpl();
  }

  // Takes no module; the notice graph only needs AuthManagerHelper and SCFServiceV2 from the outer
  // component.
  @Override
  public NoticeFragmentComponent noticeFragmentComponent() {
    return new NoticeFragmentComponentImpl();
  }

  // The about, help and flag dialog graphs keep nothing from their modules; their injected values
  // come from ApplicationComponent.
  @Override
  public AboutFragmentComponent plus(AboutFragmentModule module) {
    return new AboutFragmentComponentImpl(module);
  }

  // New boot graph per call, with its own cached boot interactor and presenter.
  @Override
  public BootActivityComponent plus(BootActivityModule module) {
    return new BootActivityComponentImpl(module);
  }

  // New login graph per call; its reducer and store are cached inside the returned object.
  @Override
  public LoginActivityComponent plus(LoginActivityModule module) {
    return new LoginActivityComponentImpl(module);
  }

  // New membership graph per call; the module is used during construction only and not stored.
  @Override
  public MembershipActivityComponent plus(MembershipActivityModule module) {
    return new MembershipActivityComponentImpl(module);
  }

  // Feed graph for FeedFrag and IssuesMapFrag that caches a single FeedViewModel per returned
  // object, unlike the graph returned by issuesFragmentComponent.
  @Override
  public IssuesFragmentComponent plus(IssuesFragmentModule module) {
    return new IssuesFragmentComponentImpl(module);
  }

  // New filter graph per call; its reducer reads the app-wide cached SearchFilterRepository.
  @Override
  public FilterIssuesActivityComponent plus(FilterIssuesActivityModule module) {
    return new FilterIssuesActivityComponentImpl(module);
  }

  // New help graph per call; it holds no providers of its own.
  @Override
  public HelpFragmentComponent plus(HelpFragmentModule module) {
    return new HelpFragmentComponentImpl(module);
  }

  // Base fragment fields are set first, then MeFrag's own; both the BaseFrag and MeFrag injectors
  // write a bus, each from a separate eventBus() call on the parent.
  private MeFrag injectMeFrag(MeFrag instance) {
    BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
    BaseFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
    MeFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    MeFrag_MembersInjector.injectAuthManager(instance, provideAuthManagerHelperProvider.get());
    MeFrag_MembersInjector.injectBuildInfo(instance, Preconditions.checkNotNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method"));
    MeFrag_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Both values come from cached providers, so the service shares its token manager with
  // BootActivity and the login reducer.
  private SCFFirebaseMessagingService injectSCFFirebaseMessagingService(
      SCFFirebaseMessagingService instance) {
    SCFFirebaseMessagingService_MembersInjector.injectTokenManager(instance, providePushTokenManagerProvider.get());
    SCFFirebaseMessagingService_MembersInjector.injectPushMessageInteractor(instance, providePushMessageInteractorProvider.get());
    return instance;
  }

  @Override
  public void inject(NoticeViewModel noticeViewModel) {
  }

  // Per-activity graph for ObmenixActivity: caches DisplayService, SnackbarUtil and Activity from
  // the module, and builds a place picker around that Activity on each injection.
  private final class ObmeNixActivityComponentImpl implements ObmeNixActivityComponent {
    private final ObmeNixActivityModule obmeNixActivityModule;

    private Provider<DisplayService> providesDisplayServiceProvider;

    private Provider<SnackbarUtil> providesSnackbarUtilProvider;

    private Provider<Activity> providesActivityProvider;

    private ObmeNixActivityComponentImpl(ObmeNixActivityModule obmeNixActivityModule) {
      this.obmeNixActivityModule = Preconditions.checkNotNull(obmeNixActivityModule);
      initialize(obmeNixActivityModule);
    }

    /**
     * New GooglePlacePickerService on each call, around the cached Activity; the module's activity
     * provider method runs at most once per component.
     */
    private GooglePlacePickerService getGooglePlacePickerService() {
      return new GooglePlacePickerService(providesActivityProvider.get());
    }

    /**
     * Passes that new picker through the module's place picker method via its static proxy, with
     * no cache, so the module method runs once per ObmenixActivity injection.
     */
    private PlacePickerService getPlacePickerService() {
      return ObmeNixActivityModule_ProvidesPlacePickerFactory.proxyProvidesPlacePicker(obmeNixActivityModule, getGooglePlacePickerService());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ObmeNixActivityModule obmeNixActivityModuleParam) {
      // All three are module-only and cached per component; none depends on outer providers or on
      // each other, so their order here is free.
      this.providesDisplayServiceProvider = DoubleCheck.provider(ObmeNixActivityModule_ProvidesDisplayServiceFactory.create(obmeNixActivityModule));
      this.providesSnackbarUtilProvider = DoubleCheck.provider(ObmeNixActivityModule_ProvidesSnackbarUtilFactory.create(obmeNixActivityModule));
      this.providesActivityProvider = DoubleCheck.provider(ObmeNixActivityModule_ProvidesActivityFactory.create(obmeNixActivityModule));
    }

    @Override
    public void inject(ObmenixActivity obmenixActivity) {
      injectObmenixActivity(obmenixActivity);
    }

    /**
     * Base activity fields first, then ObmenixActivity's own. SnackbarUtil is written through both
     * injectors and both get the same cached object; options, auth, OAuth, Retrofit, SCFService
     * and the geocoder come from the outer component's providers.
     */
    private ObmenixActivity injectObmenixActivity(ObmenixActivity instance) {
      BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
      BaseActivity_MembersInjector.injectResolver(instance, getStringRefResolver());
      BaseActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
      BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
      ObmenixActivity_MembersInjector.injectOptionsProvider(instance, provideOptionsProvider.get());
      ObmenixActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      ObmenixActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
      ObmenixActivity_MembersInjector.injectMLocationAdapter(instance, Preconditions.checkNotNull(applicationComponent.locationProviderAdapter(), "Cannot return null from a non-@Nullable component method"));
      ObmenixActivity_MembersInjector.injectPlacePickerService(instance, getPlacePickerService());
      ObmenixActivity_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
      ObmenixActivity_MembersInjector.injectObmeNixRatingHandler(instance, Preconditions.checkNotNull(applicationComponent.ratingHandler(), "Cannot return null from a non-@Nullable component method"));
      ObmenixActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      ObmenixActivity_MembersInjector.injectAuthManager(instance, provideAuthManagerHelperProvider.get());
      ObmenixActivity_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      ObmenixActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
      ObmenixActivity_MembersInjector.injectScfService(instance, provideSCFServiceProvider.get());
      ObmenixActivity_MembersInjector.injectGeocoderRepository(instance, provideGeocoderRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(FlagDialog flagDialog) {
    }
  }

  // Graph for UserIssuesFrag. It holds the caller's module plus a FragmentModule it creates
  // itself, which the caller cannot supply.
  private final class UserIssuesFragmentComponentImpl implements UserIssuesFragmentComponent {
    private final UserIssuesFragmentModule userIssuesFragmentModule;

    private final FragmentModule fragmentModule;

    private Provider<UserIssuesInteractor> providesUserIssuesInteractorProvider;

    private Provider<StatusMap> provideStatusMapProvider;

    private Provider<StatusColor> providesStatusColorProvider;

    private UserIssuesFragmentComponentImpl(UserIssuesFragmentModule userIssuesFragmentModule) {
      this.userIssuesFragmentModule = Preconditions.checkNotNull(userIssuesFragmentModule);
      this.fragmentModule = new FragmentModule();
      initialize(userIssuesFragmentModule);
    }

    /**
     * Creates a presenter through its no-argument factory method, then sets its interactor by
     * member injection; each fragment injection gets a new presenter, all sharing this component's
     * cached interactor.
     */
    private UserIssuesPresenter getUserIssuesPresenter() {
      return injectUserIssuesPresenter(UserIssuesPresenter_Factory.newUserIssuesPresenter());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserIssuesFragmentModule userIssuesFragmentModuleParam) {
      // Interactor built from the outer user issues repository and AuthManagerHelper, cached per
      // component.
      this.providesUserIssuesInteractorProvider = DoubleCheck.provider(UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory.create(userIssuesFragmentModule, providesUserIssuesRepositoryProvider, provideAuthManagerHelperProvider));
      this.provideStatusMapProvider = DoubleCheck.provider(FragmentModule_ProvideStatusMapFactory.create(fragmentModule, applicationProvider));
      // Status color is built from the Application and the cached StatusMap, so the map must be
      // assigned first; since both are cached, the fragment's statusMap and statusColor fields
      // come from one map.
      this.providesStatusColorProvider = DoubleCheck.provider(FragmentModule_ProvidesStatusColorFactory.create(fragmentModule, applicationProvider, provideStatusMapProvider));
    }

    @Override
    public void inject(UserIssuesFrag userIssuesFrag) {
      injectUserIssuesFrag(userIssuesFrag);
    }

    private UserIssuesPresenter injectUserIssuesPresenter(UserIssuesPresenter instance) {
      UserIssuesPresenter_MembersInjector.injectSetUserIssuesInteractor(instance, providesUserIssuesInteractorProvider.get());
      return instance;
    }

    /**
     * Base fragment fields first; the presenter is created fresh here while the status map and
     * color come from this component's caches.
     */
    private UserIssuesFrag injectUserIssuesFrag(UserIssuesFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
      UserIssuesFrag_MembersInjector.injectPresenter(instance, getUserIssuesPresenter());
      UserIssuesFrag_MembersInjector.injectStatusMap(instance, provideStatusMapProvider.get());
      UserIssuesFrag_MembersInjector.injectStatusColor(instance, providesStatusColorProvider.get());
      return instance;
    }
  }

  // Graph for UserCommentsFragment. Unlike the user issues graph, the presenter itself is cached,
  // so injecting twice through one component yields the same presenter.
  private final class UserCommentsFragmentComponentImpl implements UserCommentsFragmentComponent {
    private final UserCommentsFragmentModule userCommentsFragmentModule;

    private Provider<UserCommentsInteractor> provideUserCommentsInteractorProvider;

    private Provider<UserCommentsPresenter> provideUserCommentsPresenterProvider;

    private UserCommentsFragmentComponentImpl(UserCommentsFragmentModule userCommentsFragmentModule) {
      this.userCommentsFragmentModule = Preconditions.checkNotNull(userCommentsFragmentModule);
      initialize(userCommentsFragmentModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserCommentsFragmentModule userCommentsFragmentModuleParam) {
      // Interactor reads the outer user comments repository and AuthManagerHelper; the presenter
      // factory then takes this component's interactor provider, so the interactor line must come
      // first.
      this.provideUserCommentsInteractorProvider = DoubleCheck.provider(UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory.create(userCommentsFragmentModule, providesUserCommentsRepositoryProvider, provideAuthManagerHelperProvider));
      this.provideUserCommentsPresenterProvider = DoubleCheck.provider(UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory.create(userCommentsFragmentModule, provideUserCommentsInteractorProvider));
    }

    @Override
    public void inject(UserCommentsFragment userCommentsFragment) {
      injectUserCommentsFragment(userCommentsFragment);
    }

    /**
     * Besides the presenter, the fragment receives SCFServiceV2 and the main Retrofit straight
     * from the outer component.
     */
    private UserCommentsFragment injectUserCommentsFragment(UserCommentsFragment instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
      UserCommentsFragment_MembersInjector.injectScfServiceV2(instance, provideSCFServiceV2Provider.get());
      UserCommentsFragment_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
      UserCommentsFragment_MembersInjector.injectUserCommentsPresenter(instance, provideUserCommentsPresenterProvider.get());
      return instance;
    }
  }

  private final class FlagDialogFragmentComponentImpl implements FlagDialogFragmentComponent {
    private FlagDialogFragmentComponentImpl(FlagDialogFragmentModule flagDialogFragmentModule) {
    }

    @Override
    public void inject(FlagDialog flagDialog) {
    }
  }

  // Graph for the issue detail screen and, through two child components, its fragments. One cached
  // reducer and store per component back every IssueDetailViewModel created here, whichever screen
  // asks.
  private final class IssueDetailActivityComponentImpl implements IssueDetailActivityComponent {
    private final IssueDetailActivityModule issueDetailActivityModule;

    /**
     * Reducer is typed as a ReduxMachine; the store below wraps it together with
     * AuthManagerHelper.
     */
    private Provider<ReduxMachine<IssueDetailState, PresenterAction>> providesIssueDetailReducerProvider;

    private Provider<ReduxStore<IssueDetailState, PresenterAction>> providesIssueDetailStoreProvider;

    /**
     * Kept as the concrete factory, not wrapped in DoubleCheck: each get() constructs a new
     * IssueDetailViewModel, though all of them receive the same cached store.
     */
    private IssueDetailViewModel_Factory issueDetailViewModelProvider;

    private Provider<DisplayService> providesDisplayServiceProvider;

    private Provider<StatusMap> provideStatusMapProvider;

    private Provider<StatusColor> providesStatusColorProvider;

    private IssueDetailActivityComponentImpl(IssueDetailActivityModule issueDetailActivityModule) {
      this.issueDetailActivityModule = Preconditions.checkNotNull(issueDetailActivityModule);
      initialize(issueDetailActivityModule);
    }

    /**
     * Single-entry map from IssueDetailViewModel.class to that factory, rebuilt on each call; the
     * raw (Provider) cast lets the concrete factory stand in as Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(IssueDetailViewModel.class, (Provider) issueDetailViewModelProvider);
    }

    /**
     * New DaggerViewModelFactory per call; the activity and each child fragment receive separate
     * factory objects that all resolve to the same view model factory and store.
     */
    private DaggerViewModelFactory getDaggerViewModelFactory() {
      return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Reducer needs the attachment and issue detail repositories, AuthManagerHelper, SCFService
     * and OAuthService from the outer graph; the store needs the reducer and the view model
     * factory needs the store, which fixes the order of those three. Status color likewise follows
     * status map.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final IssueDetailActivityModule issueDetailActivityModuleParam) {
      this.providesDisplayServiceProvider = DoubleCheck.provider(IssueDetailActivityModule_ProvidesDisplayServiceFactory.create(issueDetailActivityModule));
      this.providesIssueDetailReducerProvider = DoubleCheck.provider(IssueDetailActivityModule_ProvidesIssueDetailReducer$core_kingsporttnReleaseFactory.create(provideAttachmentRepositoryProvider, issueDetailRepositoryProvider, provideAuthManagerHelperProvider, provideSCFServiceProvider, provideOAuthServiceProvider));
      this.providesIssueDetailStoreProvider = DoubleCheck.provider(IssueDetailActivityModule_ProvidesIssueDetailStore$core_kingsporttnReleaseFactory.create(providesIssueDetailReducerProvider, provideAuthManagerHelperProvider));
      this.issueDetailViewModelProvider = IssueDetailViewModel_Factory.create(providesIssueDetailStoreProvider);
      this.provideStatusMapProvider = DoubleCheck.provider(IssueDetailActivityModule_ProvideStatusMap$core_kingsporttnReleaseFactory.create(applicationProvider));
      this.providesStatusColorProvider = DoubleCheck.provider(IssueDetailActivityModule_ProvidesStatusColor$core_kingsporttnReleaseFactory.create(applicationProvider, provideStatusMapProvider));
    }

    @Override
    public void inject(IssueDetailActivity issueDetailActivity) {
      injectIssueDetailActivity(issueDetailActivity);
    }

    /**
     * Returns a new child each call. It reads this component's fields, so fragments it injects
     * share the activity's store, status map and status color, while its MapHelper is cached per
     * child.
     */
    @Override
    public IssueDetailFragComponent issueDetailFragComponent() {
      return new IssueDetailFragComponentImpl();
    }

    /**
     * Assignment child with no providers of its own; it only hands out a view model factory over
     * this component's store.
     */
    @Override
    public AssignmentFragmentComponent assignmentFragmentComponent() {
      return new AssignmentFragmentComponentImpl();
    }

    /**
     * SnackbarUtil comes through the module's static proxy on every injection, not from a cached
     * provider. App build is fetched from ApplicationComponent twice, once for the base activity
     * injector and once for the detail activity injector.
     */
    private IssueDetailActivity injectIssueDetailActivity(IssueDetailActivity instance) {
      BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
      BaseActivity_MembersInjector.injectResolver(instance, getStringRefResolver());
      BaseActivity_MembersInjector.injectSnackbarUtil(instance, IssueDetailActivityModule_ProvidesSnackbarUtilFactory.proxyProvidesSnackbarUtil(issueDetailActivityModule));
      BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
      IssueDetailActivity_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
      IssueDetailActivity_MembersInjector.injectCrmNavigator(instance, Preconditions.checkNotNull(applicationComponent.crmNavigator(), "Cannot return null from a non-@Nullable component method"));
      IssueDetailActivity_MembersInjector.injectShareIntentService(instance, provideShareIntentServiceProvider.get());
      IssueDetailActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      IssueDetailActivity_MembersInjector.injectStatusMap(instance, provideStatusMapProvider.get());
      IssueDetailActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
      IssueDetailActivity_MembersInjector.injectBuildInfo(instance, Preconditions.checkNotNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Child graph for the detail fragment and the detail map fragment; only MapHelper is held
     * here, everything else comes from the enclosing issue detail component.
     */
    private final class IssueDetailFragComponentImpl implements IssueDetailFragComponent {
      private Provider<MapHelper> mapHelperProvider;

      private IssueDetailFragComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
      }

      @Override
      public void inject(IssueDetailFrag issueDetailFrag) {
        injectIssueDetailFrag(issueDetailFrag);
      }

      @Override
      public void inject(IssueDetailsMapFrag issueDetailsMapFrag) {
        injectIssueDetailsMapFrag(issueDetailsMapFrag);
      }

      /**
       * The fragment receives a new view model factory, the enclosing component's cached status
       * map and a fresh string resolver.
       */
      private IssueDetailFrag injectIssueDetailFrag(IssueDetailFrag instance) {
        IssueDetailFrag_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
        IssueDetailFrag_MembersInjector.injectStatusMap(instance, provideStatusMapProvider.get());
        IssueDetailFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
        return instance;
      }

      /**
       * Map fragment gets this child's cached MapHelper and the enclosing component's status
       * color, which was built from the same status map the detail fragment receives.
       */
      private IssueDetailsMapFrag injectIssueDetailsMapFrag(IssueDetailsMapFrag instance) {
        IssueDetailsMapFrag_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
        IssueDetailsMapFrag_MembersInjector.injectStatusColor(instance, providesStatusColorProvider.get());
        IssueDetailsMapFrag_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
        return instance;
      }
    }

    /**
     * Child graph with no fields; each injection builds a view model factory over the enclosing
     * component's issue detail store.
     */
    private final class AssignmentFragmentComponentImpl implements AssignmentFragmentComponent {
      @Override
      public void inject(AssignmentFragment assignmentFragment) {
        injectAssignmentFragment(assignmentFragment);
      }

      private AssignmentFragment injectAssignmentFragment(AssignmentFragment instance) {
        AssignmentFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
        return instance;
      }
    }
  }

  // Graph for ReportActivity and, through its stepper child, the report step fragments. A cached
  // reducer, effects, machine and store chain backs every ReportViewModel created here.
  private final class ReportActivityComponentImpl implements ReportActivityComponent {
    private final ReportActivityModule reportActivityModule;

    private Provider<DisplayService> providesDisplayServiceProvider;

    private Provider<SnackbarUtil> providesSnackbarUtilProvider;

    /**
     * Report state machine pieces: the reducer comes from the module alone, the effects pull in
     * outer repositories and services, the machine joins reducer and effects, and the store wraps
     * the machine with AuthManagerHelper. All four are cached per component.
     */
    private Provider<ReduxReducer<ReportState, PresenterAction>> providesReportReducerProvider;

    private Provider<ReduxEffects<ReportState, PresenterAction>> providesReduxEffectsProvider;

    private Provider<ReduxMachine<ReportState, PresenterAction>> providesReportMachineProvider;

    private Provider<ReduxStore<ReportState, PresenterAction>> providesReduxStoreProvider;

    /**
     * Uncached view model factory over the cached store; each get() makes a new ReportViewModel on
     * that one store.
     */
    private ReportViewModel_Factory reportViewModelProvider;

    private Provider<StatusMap> provideStatusMapProvider;

    private Provider<StatusColor> providesStatusColorProvider;

    private ReportActivityComponentImpl(ReportActivityModule reportActivityModule) {
      this.reportActivityModule = Preconditions.checkNotNull(reportActivityModule);
      initialize(reportActivityModule);
    }

    /**
     * Single-entry map from ReportViewModel.class to the factory, rebuilt per call, with the raw
     * cast needed to fit Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ReportViewModel.class, (Provider) reportViewModelProvider);
    }

    /**
     * New DaggerViewModelFactory per call; the activity and each of the six steps get their own
     * factory object over the same store.
     */
    private DaggerViewModelFactory getDaggerViewModelFactory() {
      return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReportActivityModule reportActivityModuleParam) {
      this.providesDisplayServiceProvider = DoubleCheck.provider(ReportActivityModule_ProvidesDisplayServiceFactory.create(reportActivityModule));
      this.providesSnackbarUtilProvider = DoubleCheck.provider(ReportActivityModule_ProvidesSnackbarUtilFactory.create(reportActivityModule));
      this.providesReportReducerProvider = DoubleCheck.provider(ReportActivityModule_ProvidesReportReducer$core_kingsporttnReleaseFactory.create(reportActivityModule));
      // Effects take the outer stepper and attachment repositories, event tracker, context,
      // geocoder and AuthManagerHelper, so this is where the report screen joins the app-wide data
      // layer.
      this.providesReduxEffectsProvider = DoubleCheck.provider(ReportActivityModule_ProvidesReduxEffects$core_kingsporttnReleaseFactory.create(reportActivityModule, provideReportStepperRepositoryProvider, provideAttachmentRepositoryProvider, eventTrackerProvider, contextProvider, provideGeocoderRepositoryProvider, provideAuthManagerHelperProvider));
      this.providesReportMachineProvider = DoubleCheck.provider(ReportActivityModule_ProvidesReportMachine$core_kingsporttnReleaseFactory.create(reportActivityModule, providesReportReducerProvider, providesReduxEffectsProvider));
      this.providesReduxStoreProvider = DoubleCheck.provider(ReportActivityModule_ProvidesReduxStore$core_kingsporttnReleaseFactory.create(reportActivityModule, providesReportMachineProvider, provideAuthManagerHelperProvider));
      // Assigned after the store it wraps; reassigning the store later would leave this factory
      // holding the earlier provider.
      this.reportViewModelProvider = ReportViewModel_Factory.create(providesReduxStoreProvider);
      this.provideStatusMapProvider = DoubleCheck.provider(ReportActivityModule_ProvideStatusMap$core_kingsporttnReleaseFactory.create(applicationProvider));
      this.providesStatusColorProvider = DoubleCheck.provider(ReportActivityModule_ProvidesStatusColor$core_kingsporttnReleaseFactory.create(applicationProvider, provideStatusMapProvider));
    }

    @Override
    public void inject(ReportActivity reportActivity) {
      injectReportActivity(reportActivity);
    }

    /**
     * New stepper child per call; each has its own MapHelper cache but shares this component's
     * store, display service and status color.
     */
    @Override
    public ReportStepperComponent reportStepperComponent() {
      return new ReportStepperComponentImpl();
    }

    /**
     * Base activity fields first, then the report fields; options come from the outer cached
     * provider and build info from ApplicationComponent.
     */
    private ReportActivity injectReportActivity(ReportActivity instance) {
      BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
      BaseActivity_MembersInjector.injectResolver(instance, getStringRefResolver());
      BaseActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
      BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
      ReportActivity_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
      ReportActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      ReportActivity_MembersInjector.injectOptionsProvider(instance, provideOptionsProvider.get());
      ReportActivity_MembersInjector.injectBuildInfo(instance, Preconditions.checkNotNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Child for the six report step fragments. Each step gets its own DaggerViewModelFactory from
     * the enclosing report component, so the activity and every step draw ReportViewModel
     * instances that share one ReduxStore.
     */
    private final class ReportStepperComponentImpl implements ReportStepperComponent {
      private Provider<MapHelper> mapHelperProvider;

      private ReportStepperComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
      }

      @Override
      public void inject(LocationStep locationStep) {
        injectLocationStep(locationStep);
      }

      @Override
      public void inject(RequestCategoryStep requestCategoryStep) {
        injectRequestCategoryStep(requestCategoryStep);
      }

      @Override
      public void inject(ImageStep imageStep) {
        injectImageStep(imageStep);
      }

      @Override
      public void inject(DuplicateIssueStep duplicateIssueStep) {
        injectDuplicateIssueStep(duplicateIssueStep);
      }

      @Override
      public void inject(DetailsStep detailsStep) {
        injectDetailsStep(detailsStep);
      }

      @Override
      public void inject(PersonalInformationStep personalInformationStep) {
        injectPersonalInformationStep(personalInformationStep);
      }

      /**
       * Location step gets this child's cached MapHelper, so location steps injected through one
       * stepper child share a MapHelper; place provider and tracker come straight from
       * ApplicationComponent.
       */
      private LocationStep injectLocationStep(LocationStep instance) {
        LocationStep_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
        LocationStep_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
        LocationStep_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
        LocationStep_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
        return instance;
      }

      /**
       * Category step also gets the outer cached remote strings repo, built on the discovery repo.
       */
      private RequestCategoryStep injectRequestCategoryStep(RequestCategoryStep instance) {
        RequestCategoryStep_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
        RequestCategoryStep_MembersInjector.injectRemoteStringsService(instance, provideRemoteStringServiceProvider.get());
        return instance;
      }

      /**
       * Image and details steps need nothing beyond the view model factory.
       */
      private ImageStep injectImageStep(ImageStep instance) {
        ImageStep_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
        return instance;
      }

      /**
       * Duplicate step takes the enclosing component's status color, the same one ReportActivity's
       * graph built from its status map.
       */
      private DuplicateIssueStep injectDuplicateIssueStep(DuplicateIssueStep instance) {
        DuplicateIssueStep_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
        DuplicateIssueStep_MembersInjector.injectStatusColor(instance, providesStatusColorProvider.get());
        return instance;
      }

      private DetailsStep injectDetailsStep(DetailsStep instance) {
        DetailsStep_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
        return instance;
      }

      /**
       * Personal information step gets the enclosing component's cached DisplayService, the same
       * object ReportActivity receives.
       */
      private PersonalInformationStep injectPersonalInformationStep(
          PersonalInformationStep instance) {
        PersonalInformationStep_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
        PersonalInformationStep_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
        return instance;
      }
    }
  }

  // Feed graph for IssuesFragment and IssuesMapFrag built on IssuesFragModule. Its cached reducer
  // and store back every FeedViewModel created here, but view models are not cached, unlike
  // IssuesFragmentComponentImpl.
  private final class IssuesFragComponentImpl implements IssuesFragComponent {
    private final IssuesFragModule issuesFragModule;

    /**
     * Each get() on this factory constructs a new GeocoderRepositoryImpl, separate from the cached
     * instance behind the outer provideGeocoderRepositoryProvider.
     */
    private GeocoderRepositoryImpl_Factory geocoderRepositoryImplProvider;

    private Provider<ReduxMachine<FeedState, PresenterAction>> providesFeedReducerProvider;

    private Provider<ReduxStore<FeedState, PresenterAction>> providesFeedStoreProvider;

    /**
     * Uncached view model factory: each lookup builds a new FeedViewModel, all of them on the
     * single cached feed store.
     */
    private FeedViewModel_Factory feedViewModelProvider;

    private Provider<MapHelper> mapHelperProvider;

    private Provider<StatusMap> provideStatusMapProvider;

    private Provider<StatusColor> providesStatusColorProvider;

    private IssuesFragComponentImpl(IssuesFragModule issuesFragModule) {
      this.issuesFragModule = Preconditions.checkNotNull(issuesFragModule);
      initialize(issuesFragModule);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Single-entry map from FeedViewModel.class to the uncached factory, rebuilt per call.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(FeedViewModel.class, (Provider) feedViewModelProvider);
    }

    private DaggerViewModelFactory getDaggerViewModelFactory() {
      return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IssuesFragModule issuesFragModuleParam) {
      this.geocoderRepositoryImplProvider = GeocoderRepositoryImpl_Factory.create(contextProvider, placesClientProvider, provideRxLocationProvider, placeProvider);
      // Reducer takes AuthManagerHelper, the feed repository, place provider, the local geocoder
      // factory, the search filter repository and Gson; the geocoder factory line must precede it.
      // These module factories take no module instance.
      this.providesFeedReducerProvider = DoubleCheck.provider(IssuesFragModule_ProvidesFeedReducer$core_kingsporttnReleaseFactory.create(provideAuthManagerHelperProvider, feedRepositoryProvider, placeProvider, geocoderRepositoryImplProvider, provideSearchFilterRepositoryProvider, provideGsonProvider));
      // Store wraps the cached reducer with AuthManagerHelper and the place provider, so one
      // reducer serves the whole component.
      this.providesFeedStoreProvider = DoubleCheck.provider(IssuesFragModule_ProvidesFeedStore$core_kingsporttnReleaseFactory.create(providesFeedReducerProvider, provideAuthManagerHelperProvider, placeProvider));
      this.feedViewModelProvider = FeedViewModel_Factory.create(providesFeedStoreProvider);
      this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
      this.provideStatusMapProvider = DoubleCheck.provider(IssuesFragModule_ProvideStatusMap$core_kingsporttnReleaseFactory.create(applicationProvider));
      this.providesStatusColorProvider = DoubleCheck.provider(IssuesFragModule_ProvidesStatusColor$core_kingsporttnReleaseFactory.create(applicationProvider, provideStatusMapProvider));
    }

    @Override
    public void inject(IssuesFragment issuesFragment) {
      injectIssuesFragment(issuesFragment);
    }

    @Override
    public void inject(IssuesMapFrag issuesMapFrag) {
      injectIssuesMapFrag(issuesMapFrag);
    }

    /**
     * Base fragment fields first, then IssuesFragment's; bus is written through both injectors.
     * The search filter repository is the same cached one the filter issues screen edits through
     * its reducer.
     */
    private IssuesFragment injectIssuesFragment(IssuesFragment instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
      IssuesFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
      IssuesFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      IssuesFragment_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
      IssuesFragment_MembersInjector.injectAuthManager(instance, provideAuthManagerHelperProvider.get());
      IssuesFragment_MembersInjector.injectSearchFilterRepository(instance, provideSearchFilterRepositoryProvider.get());
      IssuesFragment_MembersInjector.injectOptionsProvider(instance, provideOptionsProvider.get());
      IssuesFragment_MembersInjector.injectCrmNavigator(instance, Preconditions.checkNotNull(applicationComponent.crmNavigator(), "Cannot return null from a non-@Nullable component method"));
      IssuesFragment_MembersInjector.injectShareIntentService(instance, provideShareIntentServiceProvider.get());
      IssuesFragment_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
      IssuesFragment_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * SnackbarUtil comes from the module's static proxy on each injection; MapHelper and status
     * color are cached per component.
     */
    private IssuesMapFrag injectIssuesMapFrag(IssuesMapFrag instance) {
      IssuesMapFrag_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
      IssuesMapFrag_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
      IssuesMapFrag_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
      IssuesMapFrag_MembersInjector.injectStatusColor(instance, providesStatusColorProvider.get());
      IssuesMapFrag_MembersInjector.injectSnackbarUtil(instance, IssuesFragModule_ProvidesSnackbarUtilFactory.proxyProvidesSnackbarUtil(issuesFragModule));
      return instance;
    }
  }

  // Graph for BoardsFragment with no module of its own; its interactor factory is static and its
  // inputs come from the outer component.
  private final class BoardsFragmentComponentImpl implements BoardsFragmentComponent {
    private Provider<BoardsInteractor> provideBoardsInteractorProvider;

    private Provider<MapHelper> mapHelperProvider;

    private BoardsViewModel_Factory boardsViewModelProvider;

    private BoardsFragmentComponentImpl() {
      initialize();
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(BoardsViewModel.class, (Provider) boardsViewModelProvider);
    }

    private DaggerViewModelFactory getDaggerViewModelFactory() {
      return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Interactor combines the boards repository, board selection, place provider, options
      // provider and local storage, all outer providers.
      this.provideBoardsInteractorProvider = DoubleCheck.provider(BoardsFragmentModule_ProvideBoardsInteractorFactory.create(provideBoardsRepositoryProvider, boardSelectionProvider, placeProvider, provideOptionsProvider, provideLocalStorageProvider));
      this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
      // Uncached: each lookup builds a new BoardsViewModel on the cached interactor.
      this.boardsViewModelProvider = BoardsViewModel_Factory.create(provideBoardsInteractorProvider);
    }

    @Override
    public void inject(BoardsFragment boardsFragment) {
      injectBoardsFragment(boardsFragment);
    }

    /**
     * Base fragment fields first; the event tracker is written through both the BaseFrag and
     * BoardsFragment injectors, each from its own eventTracker() call.
     */
    private BoardsFragment injectBoardsFragment(BoardsFragment instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
      BoardsFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BoardsFragment_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
      BoardsFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
      return instance;
    }
  }

  // Graph for NoticesFragment holding only an uncached view model factory.
  private final class NoticeFragmentComponentImpl implements NoticeFragmentComponent {
    private NoticeViewModel_Factory noticeViewModelProvider;

    private NoticeFragmentComponentImpl() {
      initialize();
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(NoticeViewModel.class, (Provider) noticeViewModelProvider);
    }

    private DaggerViewModelFactory getDaggerViewModelFactory() {
      return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // NoticeViewModel is built from AuthManagerHelper and SCFServiceV2 directly, with no store
      // or reducer; each lookup creates a new one.
      this.noticeViewModelProvider = NoticeViewModel_Factory.create(provideAuthManagerHelperProvider, provideSCFServiceV2Provider);
    }

    @Override
    public void inject(NoticesFragment noticesFragment) {
      injectNoticesFragment(noticesFragment);
    }

    /**
     * Base fragment fields, then a view model factory over the notice view model factory.
     */
    private NoticesFragment injectNoticesFragment(NoticesFragment instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
      NoticesFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
      return instance;
    }
  }

  // About graph holding no providers; every value comes from ApplicationComponent at injection
  // time.
  private final class AboutFragmentComponentImpl implements AboutFragmentComponent {
    private AboutFragmentComponentImpl(AboutFragmentModule aboutFragmentModule) {
    }

    @Override
    public void inject(AboutFrag aboutFrag) {
      injectAboutFrag(aboutFrag);
    }

    /**
     * Base fragment fields first; bus is written through both the BaseFrag and AboutFrag
     * injectors, and preferences and build values are read directly from the parent.
     */
    private AboutFrag injectAboutFrag(AboutFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
      AboutFrag_MembersInjector.injectMLocationAdapter(instance, Preconditions.checkNotNull(applicationComponent.locationProviderAdapter(), "Cannot return null from a non-@Nullable component method"));
      AboutFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      AboutFrag_MembersInjector.injectBuildInfo(instance, Preconditions.checkNotNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method"));
      AboutFrag_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
      AboutFrag_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  // Graph for BootActivity: caches display and snackbar services from the module, the boot
  // interactor and the presenter over it.
  private final class BootActivityComponentImpl implements BootActivityComponent {
    private final BootActivityModule bootActivityModule;

    private Provider<DisplayService> providesDisplayServiceProvider;

    private Provider<SnackbarUtil> providesSnackbarUtilProvider;

    private Provider<BootApplicationInteractor> provideBootApplicationInteractorProvider;

    private Provider<BootPresenter> bootPresenterProvider;

    private BootActivityComponentImpl(BootActivityModule bootActivityModule) {
      this.bootActivityModule = Preconditions.checkNotNull(bootActivityModule);
      initialize(bootActivityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BootActivityModule bootActivityModuleParam) {
      this.providesDisplayServiceProvider = DoubleCheck.provider(BootActivityModule_ProvidesDisplayServiceFactory.create(bootActivityModule));
      this.providesSnackbarUtilProvider = DoubleCheck.provider(BootActivityModule_ProvidesSnackbarUtilFactory.create(bootActivityModule));
      // Interactor needs the event tracker, place provider, discovery repo, config repository,
      // mobile config preferences and options provider, all assigned in the outer initialize.
      this.provideBootApplicationInteractorProvider = DoubleCheck.provider(BootActivityModule_ProvideBootApplicationInteractorFactory.create(bootActivityModule, eventTrackerProvider, placeProvider, provideDiscoveryServiceProvider, provideApplicationConfigRepositoryProvider, sharedMobileConfigOptionsPreferencesProvider, provideOptionsProvider));
      // Presenter is cached, so repeated BootActivity injections through one component share one
      // presenter and interactor.
      this.bootPresenterProvider = DoubleCheck.provider(BootPresenter_Factory.create(provideBootApplicationInteractorProvider));
    }

    @Override
    public void inject(BootActivity bootActivity) {
      injectBootActivity(bootActivity);
    }

    /**
     * Besides the cached presenter, the activity gets the outer push token manager and the cached
     * splash delay.
     */
    private BootActivity injectBootActivity(BootActivity instance) {
      BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
      BaseActivity_MembersInjector.injectResolver(instance, getStringRefResolver());
      BaseActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
      BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
      BootActivity_MembersInjector.injectPresenter(instance, bootPresenterProvider.get());
      BootActivity_MembersInjector.injectPushTokenManager(instance, providePushTokenManagerProvider.get());
      BootActivity_MembersInjector.injectSplashDelay(instance, provideSplashDelayProvider.get());
      return instance;
    }
  }

  // Graph for LoginActivity: a cached reducer and store, an uncached view model factory over them,
  // and cached display and snackbar services.
  private final class LoginActivityComponentImpl implements LoginActivityComponent {
    private final LoginActivityModule loginActivityModule;

    private Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> providesLoginReducerProvider;

    private Provider<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> providesLoginReduxStoreProvider;

    private LoginViewModel_Factory loginViewModelProvider;

    private Provider<DisplayService> providesDisplayServiceProvider;

    private Provider<SnackbarUtil> providesSnackbarUtilProvider;

    private LoginActivityComponentImpl(LoginActivityModule loginActivityModule) {
      this.loginActivityModule = Preconditions.checkNotNull(loginActivityModule);
      initialize(loginActivityModule);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(LoginViewModel.class, (Provider) loginViewModelProvider);
    }

    private DaggerViewModelFactory getDaggerViewModelFactory() {
      return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivityModule loginActivityModuleParam) {
      // Reducer needs AuthManagerHelper, the user profile repository and the push token manager;
      // these module factories take no module instance.
      this.providesLoginReducerProvider = DoubleCheck.provider(LoginActivityModule_ProvidesLoginReducerFactory.create(provideAuthManagerHelperProvider, provideUserProfileRepositoryProvider, providePushTokenManagerProvider));
      this.providesLoginReduxStoreProvider = DoubleCheck.provider(LoginActivityModule_ProvidesLoginReduxStoreFactory.create(providesLoginReducerProvider));
      this.loginViewModelProvider = LoginViewModel_Factory.create(providesLoginReduxStoreProvider);
      this.providesDisplayServiceProvider = DoubleCheck.provider(LoginActivityModule_ProvidesDisplayServiceFactory.create(loginActivityModule));
      // Snackbar factory takes the module and both resource id adapters, each read through
      // ApplicationComponent when the SnackbarUtil is first built.
      this.providesSnackbarUtilProvider = DoubleCheck.provider(LoginActivityModule_ProvidesSnackbarUtilFactory.create(loginActivityModule, snackbarLocationResIdProvider, contentResIdProvider));
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    /**
     * Base activity fields, then only the view model factory; the login state lives in the store
     * reached through that factory.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
      BaseActivity_MembersInjector.injectResolver(instance, getStringRefResolver());
      BaseActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
      BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
      LoginActivity_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
      return instance;
    }
  }

  // Graph for MembershipActivity; it keeps no module field and builds its view model factory
  // inline at injection.
  private final class MembershipActivityComponentImpl implements MembershipActivityComponent {
    private Provider<ReduxMachine<MembershipState, PresenterAction>> providesMembershipReducerProvider;

    private Provider<ReduxStore<MembershipState, PresenterAction>> providesMembershipStoreProvider;

    private MembershipViewModel_Factory membershipViewModelProvider;

    /**
     * Null-checks the module, then hands it straight to initialize, which uses the parameter
     * directly rather than a stored field.
     */
    private MembershipActivityComponentImpl(MembershipActivityModule membershipActivityModule) {
      initialize(Preconditions.checkNotNull(membershipActivityModule));
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MembershipViewModel.class, (Provider) membershipViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MembershipActivityModule membershipActivityModuleParam) {
      // Reducer takes the module, AuthManagerHelper, SCFService and OAuthService; the store wraps
      // it with AuthManagerHelper and must follow it.
      this.providesMembershipReducerProvider = DoubleCheck.provider(MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory.create(membershipActivityModuleParam, provideAuthManagerHelperProvider, provideSCFServiceProvider, provideOAuthServiceProvider));
      this.providesMembershipStoreProvider = DoubleCheck.provider(MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory.create(membershipActivityModuleParam, providesMembershipReducerProvider, provideAuthManagerHelperProvider));
      this.membershipViewModelProvider = MembershipViewModel_Factory.create(providesMembershipStoreProvider);
    }

    @Override
    public void inject(MembershipActivity membershipActivity) {
      // Sets only the view model factory: no base activity injector runs here, so
      // MembershipActivity gets no display, resolver, snackbar, preference or app build values
      // from this graph.
      MembershipActivity_MembersInjector.injectViewModelFactory(membershipActivity, new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel()));
    }
  }

  // Feed graph for FeedFrag and IssuesMapFrag built on IssuesFragmentModule. Unlike
  // IssuesFragComponentImpl, it also caches the FeedViewModel and a SnackbarUtil per component.
  private final class IssuesFragmentComponentImpl implements IssuesFragmentComponent {
    private final IssuesFragmentModule issuesFragmentModule;

    private GeocoderRepositoryImpl_Factory geocoderRepositoryImplProvider;

    private Provider<ReduxMachine<FeedState, PresenterAction>> providesFeedReducerProvider;

    private Provider<ReduxStore<FeedState, PresenterAction>> providesFeedStoreProvider;

    private FeedViewModel_Factory feedViewModelProvider;

    // Single scoped view model shared by the feed and map fragments
    private Provider<ViewModel> bindMyViewModelProvider;

    private Provider<MapHelper> mapHelperProvider;

    private Provider<StatusMap> provideStatusMapProvider;

    private Provider<StatusColor> providesStatusColorProvider;

    private Provider<SnackbarUtil> providesSnackbarUtilProvider;

    private IssuesFragmentComponentImpl(IssuesFragmentModule issuesFragmentModule) {
      this.issuesFragmentModule = Preconditions.checkNotNull(issuesFragmentModule);
      initialize(issuesFragmentModule);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Maps FeedViewModel.class to the cached provider, which already has type
      // Provider<ViewModel>, so no raw cast is needed.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(FeedViewModel.class, bindMyViewModelProvider);
    }

    private DaggerViewModelFactory getDaggerViewModelFactory() {
      return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IssuesFragmentModule issuesFragmentModuleParam) {
      this.geocoderRepositoryImplProvider = GeocoderRepositoryImpl_Factory.create(contextProvider, placesClientProvider, provideRxLocationProvider, placeProvider);
      // This reducer factory receives the module as its first argument, unlike the
      // IssuesFragModule variant, along with the same six inputs.
      this.providesFeedReducerProvider = DoubleCheck.provider(IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory.create(issuesFragmentModule, provideAuthManagerHelperProvider, feedRepositoryProvider, placeProvider, geocoderRepositoryImplProvider, provideSearchFilterRepositoryProvider, provideGsonProvider));
      this.providesFeedStoreProvider = DoubleCheck.provider(IssuesFragmentModule_ProvidesFeedStore$base_releaseFactory.create(issuesFragmentModule, providesFeedReducerProvider, provideAuthManagerHelperProvider, placeProvider));
      this.feedViewModelProvider = FeedViewModel_Factory.create(providesFeedStoreProvider);
      // Example: injecting FeedFrag and then IssuesMapFrag from one component gives two
      // DaggerViewModelFactory objects, but both map to this provider, so the first get() builds
      // the FeedViewModel and the second returns that same object.
      this.bindMyViewModelProvider = DoubleCheck.provider((Provider) feedViewModelProvider);
      this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
      this.provideStatusMapProvider = DoubleCheck.provider(IssuesFragmentModule_ProvideStatusMap$base_releaseFactory.create(issuesFragmentModule, applicationProvider));
      this.providesStatusColorProvider = DoubleCheck.provider(IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory.create(issuesFragmentModule, applicationProvider, provideStatusMapProvider));
      // Snackbar factory takes the module and both resource id adapters; cached, so both fragments
      // share one SnackbarUtil.
      this.providesSnackbarUtilProvider = DoubleCheck.provider(IssuesFragmentModule_ProvidesSnackbarUtilFactory.create(issuesFragmentModule, snackbarLocationResIdProvider, contentResIdProvider));
    }

    @Override
    public void inject(FeedFrag feedFrag) {
      injectFeedFrag(feedFrag);
    }

    @Override
    public void inject(IssuesMapFrag issuesMapFrag) {
      injectIssuesMapFrag(issuesMapFrag);
    }

    /**
     * FeedFrag gets the view model factory, a fresh resolver, and the cached status color and
     * SnackbarUtil.
     */
    private FeedFrag injectFeedFrag(FeedFrag instance) {
      FeedFrag_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
      FeedFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
      FeedFrag_MembersInjector.injectStatusColor(instance, providesStatusColorProvider.get());
      FeedFrag_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
      return instance;
    }

    /**
     * Same fields as IssuesFragComponentImpl's map fragment, but the SnackbarUtil comes from this
     * component's cache and is shared with FeedFrag.
     */
    private IssuesMapFrag injectIssuesMapFrag(IssuesMapFrag instance) {
      IssuesMapFrag_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
      IssuesMapFrag_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
      IssuesMapFrag_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
      IssuesMapFrag_MembersInjector.injectStatusColor(instance, providesStatusColorProvider.get());
      IssuesMapFrag_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
      return instance;
    }
  }

  // Graph for FilterIssuesActivity: display and snackbar services from the module, and a reducer,
  // store and view model factory over the shared search filter repository.
  private final class FilterIssuesActivityComponentImpl implements FilterIssuesActivityComponent {
    private final FilterIssuesActivityModule filterIssuesActivityModule;

    private Provider<DisplayService> providesDisplayServiceProvider;

    private Provider<ReduxMachine<FilterIssuesState, PresenterAction>> providesFilterIssuesReducerProvider;

    private Provider<ReduxStore<FilterIssuesState, PresenterAction>> providesFilterIssuesReduxStoreProvider;

    private FilterIssuesViewModel_Factory filterIssuesViewModelProvider;

    private Provider<SnackbarUtil> providesSnackbarUtilProvider;

    private FilterIssuesActivityComponentImpl(
        FilterIssuesActivityModule filterIssuesActivityModule) {
      this.filterIssuesActivityModule = Preconditions.checkNotNull(filterIssuesActivityModule);
      initialize(filterIssuesActivityModule);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(FilterIssuesViewModel.class, (Provider) filterIssuesViewModelProvider);
    }

    private DaggerViewModelFactory getDaggerViewModelFactory() {
      return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FilterIssuesActivityModule filterIssuesActivityModuleParam) {
      this.providesDisplayServiceProvider = DoubleCheck.provider(FilterIssuesActivityModule_ProvidesDisplayServiceFactory.create(filterIssuesActivityModule));
      // Reducer reads only the outer cached SearchFilterRepository, the same instance the feed
      // reducers and IssuesFragment receive.
      this.providesFilterIssuesReducerProvider = DoubleCheck.provider(FilterIssuesActivityModule_ProvidesFilterIssuesReducer$base_releaseFactory.create(provideSearchFilterRepositoryProvider));
      this.providesFilterIssuesReduxStoreProvider = DoubleCheck.provider(FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory.create(providesFilterIssuesReducerProvider));
      // Uncached view model factory over the cached store; each lookup builds a new
      // FilterIssuesViewModel on it.
      this.filterIssuesViewModelProvider = FilterIssuesViewModel_Factory.create(providesFilterIssuesReduxStoreProvider);
      this.providesSnackbarUtilProvider = DoubleCheck.provider(FilterIssuesActivityModule_ProvidesSnackbarUtilFactory.create(filterIssuesActivityModule, snackbarLocationResIdProvider, contentResIdProvider));
    }

    @Override
    public void inject(FilterIssuesActivity filterIssuesActivity) {
      injectFilterIssuesActivity(filterIssuesActivity);
    }

    /**
     * Base activity fields, then the event tracker and view model factory for the filter screen.
     */
    private FilterIssuesActivity injectFilterIssuesActivity(FilterIssuesActivity instance) {
      BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
      BaseActivity_MembersInjector.injectResolver(instance, getStringRefResolver());
      BaseActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
      BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
      FilterIssuesActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      FilterIssuesActivity_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
      return instance;
    }
  }

  // Help graph with no providers; the single field it fills comes from ApplicationComponent.
  private final class HelpFragmentComponentImpl implements HelpFragmentComponent {
    private HelpFragmentComponentImpl(HelpFragmentModule helpFragmentModule) {
    }

    @Override
    public void inject(HelpFrag helpFrag) {
      injectHelpFrag(helpFrag);
    }

    private HelpFrag injectHelpFrag(HelpFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
      // HelpFrag reads the mobile config options preferences directly from the parent, the same
      // getter the boot interactor reaches through its adapter.
      HelpFrag_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(applicationComponent.sharedMobileConfigOptionsPreferences(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  // Collects modules and the parent component before build(); each setter rejects null with
  // NullPointerException, and calling a setter twice keeps the last value.
  public static final class Builder {
    private AuthModule authModule;

    private ApplicationComponent applicationComponent;

    private BaseNetworkModule baseNetworkModule;

    private NetworkModule networkModule;

    private SchedulerModule schedulerModule;

    private RepositoriesModule repositoriesModule;

    private BaseRepositoriesModule baseRepositoriesModule;

    private Builder() {
    }

    /**
     * Optional: when not set, build() creates a default AuthModule.
     */
    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    /**
     * Required: build() throws IllegalStateException when this was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder baseNetworkModule(BaseNetworkModule baseNetworkModule) {
      this.baseNetworkModule = Preconditions.checkNotNull(baseNetworkModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder schedulerModule(SchedulerModule schedulerModule) {
      this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
      return this;
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder baseRepositoriesModule(BaseRepositoriesModule baseRepositoriesModule) {
      this.baseRepositoriesModule = Preconditions.checkNotNull(baseRepositoriesModule);
      return this;
    }

    /**
     * Fills every unset module with a new default instance, then requires the parent. For example,
     * builder().applicationComponent(app).build() yields a component with six default modules;
     * builder().build() throws before any module is used.
     */
    public NetworkComponent build() {
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (baseNetworkModule == null) {
        this.baseNetworkModule = new BaseNetworkModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (baseRepositoriesModule == null) {
        this.baseRepositoriesModule = new BaseRepositoriesModule();
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      // The parent check runs after the defaults are filled, so a failed build() still leaves the
      // defaults stored on this Builder.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetworkComponent(this);
    }
  }

  // Static adapter holding the parent reference; like each sibling below it caches nothing and
  // calls the parent's getter on every get().
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Null from context() throws NullPointerException with the message shown, at whichever get()
     * first asks.
     */
    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BuildInfoProvider implements Provider<BuildInfo> {
    private final ApplicationComponent applicationComponent;

    BuildInfoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BuildInfo get() {
      return Preconditions.checkNotNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppBuildProvider implements Provider<AppBuild> {
    private final ApplicationComponent applicationComponent;

    AppBuildProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppBuild get() {
      return Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BaseUrlProvider implements Provider<String> {
    private final ApplicationComponent applicationComponent;

    BaseUrlProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(applicationComponent.baseUrl(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TestClientIdProvider implements Provider<String> {
    private final ApplicationComponent applicationComponent;

    TestClientIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(applicationComponent.testClientId(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProdClientIdProvider implements Provider<String> {
    private final ApplicationComponent applicationComponent;

    ProdClientIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(applicationComponent.prodClientId(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IntClientIdProvider implements Provider<String> {
    private final ApplicationComponent applicationComponent;

    IntClientIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(applicationComponent.intClientId(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the Application, as distinct from the Context adapter; the HTTP cache, notice
  // renderer, authentication interceptor and status map factories use this one.
  private static class ApplicationProvider implements Provider<Application> {
    private final ApplicationComponent applicationComponent;

    ApplicationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PlacesClientProvider implements Provider<PlacesClient> {
    private final ApplicationComponent applicationComponent;

    PlacesClientProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PlacesClient get() {
      return Preconditions.checkNotNull(applicationComponent.placesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxLocationProvider implements Provider<RxLocation> {
    private final ApplicationComponent applicationComponent;

    RxLocationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxLocation get() {
      return Preconditions.checkNotNull(applicationComponent.provideRxLocation(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // PlaceProvider adapter shared by the geocoders, draft delegate, stepper repository, feed
  // reducers and stores, boards and boot interactors.
  private static class PlaceProviderProvider implements Provider<PlaceProvider> {
    private final ApplicationComponent applicationComponent;

    PlaceProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PlaceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ScopedStorageProviderProvider implements Provider<ScopedStorageProvider> {
    private final ApplicationComponent applicationComponent;

    ScopedStorageProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ScopedStorageProvider get() {
      return Preconditions.checkNotNull(applicationComponent.scopedStorageProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FileServiceProvider implements Provider<FileService> {
    private final ApplicationComponent applicationComponent;

    FileServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FileService get() {
      return Preconditions.checkNotNull(applicationComponent.fileService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EventTrackerProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    EventTrackerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Filter preferences adapter; only the search filter repository reads it.
  private static class SharedFilterPreferencesProvider implements Provider<SharedPreferences> {
    private final ApplicationComponent applicationComponent;

    SharedFilterPreferencesProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.sharedFilterPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BoardSelectionProviderProvider implements Provider<BoardSelectionProvider> {
    private final ApplicationComponent applicationComponent;

    BoardSelectionProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BoardSelectionProvider get() {
      return Preconditions.checkNotNull(applicationComponent.boardSelectionProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Application preferences adapter; only the profile controller reads it, while injection methods
  // call the same getter directly.
  private static class SharedApplicationPreferencesProvider implements Provider<SharedPreferences> {
    private final ApplicationComponent applicationComponent;

    SharedApplicationPreferencesProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharedMobileConfigOptionsPreferencesProvider implements Provider<SharedPreferences> {
    private final ApplicationComponent applicationComponent;

    SharedMobileConfigOptionsPreferencesProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.sharedMobileConfigOptionsPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Returns the parent's snackbarLocationResId() as an Integer without a checkNotNull wrapper,
  // unlike the object adapters above.
  private static class SnackbarLocationResIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    SnackbarLocationResIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      return applicationComponent.snackbarLocationResId();
    }
  }

  // Returns the parent's contentResId() as an Integer on every get(), also without a null check;
  // paired with the snackbar location adapter in every SnackbarUtil factory that takes resource
  // ids.
  private static class ContentResIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ContentResIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      return applicationComponent.contentResId();
    }
  }
}
