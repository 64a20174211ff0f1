/*
 * Dagger factory that builds an IssueDetailRepositoryImpl from five providers: two API services, a
 * Gson instance, an issue action service and the starting Issue. get delegates to provideInstance,
 * which resolves each provider once in argument order and passes the values to the constructor.
 * create wraps the providers without resolving them. newIssueDetailRepositoryImpl skips providers
 * and takes ready values.
 */
package com.obmenix.ma.android.issues.newDetail;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.objects.Issue;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueDetailRepositoryImpl_Factory implements Factory<IssueDetailRepositoryImpl> {
    private final Provider<SCFServiceV2> scfProvider;

    private final Provider<ApiV2> apiV2Provider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IssueActionService> issueActionServiceProvider;

    /**
     * Supplies the Issue passed to the repository as its initial value.
     */
    private final Provider<Issue> initialProvider;

    public IssueDetailRepositoryImpl_Factory(Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider, Provider<Gson> gsonProvider, Provider<IssueActionService> issueActionServiceProvider, Provider<Issue> initialProvider) {
        this.scfProvider = scfProvider;
        this.apiV2Provider = apiV2Provider;
        this.gsonProvider = gsonProvider;
        this.issueActionServiceProvider = issueActionServiceProvider;
        this.initialProvider = initialProvider;
    }

    @Override
    public IssueDetailRepositoryImpl get() {
        return provideInstance(scfProvider, apiV2Provider, gsonProvider, issueActionServiceProvider, initialProvider);
    }

    public static IssueDetailRepositoryImpl provideInstance(Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider, Provider<Gson> gsonProvider, Provider<IssueActionService> issueActionServiceProvider, Provider<Issue> initialProvider) {
        // A failing provider stops construction before any later provider is asked.
        return new IssueDetailRepositoryImpl(scfProvider.get(), apiV2Provider.get(), gsonProvider.get(), issueActionServiceProvider.get(), initialProvider.get());
    }

    public static IssueDetailRepositoryImpl_Factory create(Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider, Provider<Gson> gsonProvider, Provider<IssueActionService> issueActionServiceProvider, Provider<Issue> initialProvider) {
        return new IssueDetailRepositoryImpl_Factory(scfProvider, apiV2Provider, gsonProvider, issueActionServiceProvider, initialProvider);
    }

    /**
     * Same construction as provideInstance but with values already resolved, so it runs no
     * provider lookups at all.
     */
    public static IssueDetailRepositoryImpl newIssueDetailRepositoryImpl(SCFServiceV2 scf, ApiV2 apiV2, Gson gson, IssueActionService issueActionService, Issue initial) {
        return new IssueDetailRepositoryImpl(scf, apiV2, gson, issueActionService, initial);
    }
}
