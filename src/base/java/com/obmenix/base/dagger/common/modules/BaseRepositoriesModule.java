package com.obmenix.base.dagger.common.modules;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.dagger.common.scopes.PerApplication;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.data.SearchFilterRepositoryImpl;
import com.obmenix.base.data.UserProfileRepositoryImpl;
import com.obmenix.base.issues.FeedRepository;
import com.obmenix.base.issues.FeedRepositoryImpl;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.issues.IssueActionServiceImpl;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.login.UserProfileRepository;
import com.obmenix.base.repository.ApiV2;

import dagger.Provides;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Named;

@dagger.Module
public class BaseRepositoriesModule {

    @PerApplication
    @Provides
    UserProfileRepository provideUserProfileRepository(ApiV2 apiV2, AuthManagerHelper authManagerHelper) {
        return new UserProfileRepositoryImpl(apiV2);
    }

    @PerApplication
    @Provides
    FeedRepository feedRepository(SCFServiceV2 scfService, Gson gson, IssueActionService issueActionService, SearchFilterRepository searchFilterRepository) {
        return new FeedRepositoryImpl(scfService, gson, issueActionService, searchFilterRepository);
    }

    @PerApplication
    @Provides
    IssueActionService issueActionServiceRepository(SCFServiceV2 scfService, ApiV2 apiV2, Gson gson) {
        return new IssueActionServiceImpl(scfService, apiV2, gson);
    }

    @PerApplication
    @Provides
    SearchFilterRepository provideSearchFilterRepository(@Named("issue_filter") SharedPreferences sharedPreferences) {
        // Each repository gets its own new BehaviorSubject, so filter updates are not shared with
        // any other subject.
        return new SearchFilterRepositoryImpl(sharedPreferences, BehaviorSubject.create());
    }
}
