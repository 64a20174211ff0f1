/*
 * Delegates token storage to a token repository, the user and membership to a profile controller,
 * and OAuth URIs to the OAuth state service. The app counts as authenticated only when both a
 * token and a user exist. Every mutation re-evaluates that and pushes the result into a behavior
 * subject, which drives the session, user-name and gating streams. User changes also update a
 * LiveData. Login failures travel through a separate publish subject that ends forceAuthentication
 * streams.
 */
package com.obmenix.base.login

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obmenix.base.config.BuildInfo
import com.obmenix.base.objects.AccessToken
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.objects.UserSession
import com.obmenix.base.service.OAuthStateService
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.PromptLogin

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class AuthManagerImpl constructor(
        val oAuthStateService: OAuthStateService,
        private val profileController: ProfileController,
        internal val tokenRepository: TokenRepository,
        internal val authenticatedBehaviorSubject: BehaviorSubject<Boolean>,
        val baseUrl: String,
        buildInfo: BuildInfo,
        internal val loginFailureSubject: PublishSubject<ErrorDetails> = PublishSubject.create()
) : AuthManagerHelper {

    internal val isAuthenticatedState = MutableLiveData<Boolean>()

    /**
     * Seeds both outputs with the current state, so the first subscriber gets a value immediately.
     */
    init {
        isAuthenticatedState.postValue(isAuthenticated())
        authenticatedBehaviorSubject.onNext(isAuthenticated())
    }

    /**
     * Reads the profile controller again on every emission, so any onNext, even one with an
     * unchanged flag, yields a fresh user and membership snapshot.
     */
    override val userSessionObservable: Observable<UserSession> get() {
        return authenticatedObservable
                .map { _ -> UserSession(authenticatedUser(), membership()) }
    }

    /**
     * A missing user or name maps to an empty string, and distinctUntilChanged drops repeats, so
     * updates that only touch membership do not re-emit.
     */
    override val userObservable: Observable<String> get() {
        return userSessionObservable
                .map {
                    it.currentUser?.name ?: ""
                }
                .distinctUntilChanged()
    }

    /**
     * Needs both parts, so a stored token whose user has not yet been set still counts as
     * unauthenticated.
     */
    override fun isAuthenticated(): Boolean = this.provideToken() != null && this.authenticatedUser() != null

    override fun hasToken(): Boolean = tokenRepository.hasToken()

    override fun storeToken(accessToken: AccessToken) {
        tokenRepository.storeToken(accessToken)
    }

    override fun provideToken(): String? {
        return tokenRepository.provideToken()
    }

    override fun destroyToken() {
        tokenRepository.destroyToken()
    }

    /**
     * The service's result supports doOnSuccess and isEmpty, so it yields at most one token. That
     * token is stored, and the result is true if one was produced and false if it completed empty.
     */
    override fun validateOAuthUriSingle(uri: Uri?): Single<Boolean> {
        return oAuthStateService.validateOAuthUri(uri)
                .doOnSuccess { storeToken(it) }
                .isEmpty
                .map { isEmpty -> !isEmpty }
    }

    override fun authenticatedUser(): User? = this.profileController.getUserIfAvail()

    override fun membership(): Membership? = this.profileController.getMembershipIfAvail()

    override fun setUser(user: User) {
        profileController.setUser(user)
        isAuthenticatedState.postValue(isAuthenticated())
        authenticatedBehaviorSubject.onNext(isAuthenticated())
    }

    /**
     * Re-emits the flag so the session stream picks up the new membership. The LiveData is left
     * alone because membership does not affect isAuthenticated.
     */
    override fun setMembership(membership: Membership) {
        profileController.setMembership(membership)
        authenticatedBehaviorSubject.onNext(isAuthenticated())
    }

    val hasCurrentMembership: Boolean
        get() = membership() != null

    override fun logout() {
        destroyToken()
        profileController.clearUser()
        profileController.clearMembership()
        isAuthenticatedState.postValue(isAuthenticated())
        authenticatedBehaviorSubject.onNext(isAuthenticated())
    }

    override fun clearMembership() {
        profileController.clearMembership()
        authenticatedBehaviorSubject.onNext(isAuthenticated())
    }

    override fun buildUri(authType: String?): Uri {
        return oAuthStateService.buildUri(authType)
    }

    override fun userCanAcknowledge(): Boolean = authenticatedUser()?.canAcknowledge ?: false

    override fun getisAuthenticatedState(): LiveData<Boolean> = isAuthenticatedState

    val authenticatedObservable: Observable<Boolean>
        get() = authenticatedBehaviorSubject

    val loginFailureObservable: Observable<ErrorDetails>
        get() = loginFailureSubject

    /**
     * Emits the current flag, then every update on the io scheduler, and completes right after the
     * first true, which it still emits. For example, false, false, true yields three items and
     * then completion.
     */
    override fun delayForAuthentication(): Observable<Boolean> {
        return authenticatedObservable
                .observeOn(Schedulers.io())
                .takeUntil { canProceed -> canProceed }
    }

    // Runs `after` once authenticated (prompting login until then); the first login failure ends the stream with its error details.
    override fun forceAuthentication(after: Observable<PresenterAction>): Observable<PresenterAction> {
        // Each false becomes a login prompt, while the true subscribes to after, whose items keep
        // flowing after the gate completes.
        return delayForAuthentication()
                .flatMap {
                    if(!it) {
                        PromptLogin().toObservable()
                    } else {
                        after
                    }
                }
                .let {
                    // Only failures reported after subscription count, because the publish subject
                    // does not replay them.
                    val failureObservable = loginFailureObservable
                            .take(1)
                    // Materializing turns completion into an item, so takeWhile ends the merge as
                    // soon as either side finishes: after completes, or the failure stream
                    // completes right after its single ErrorDetails. Error notifications pass
                    // through and are then turned into ErrorDetails items.
                    Observable.merge(
                            it.materialize(),
                            failureObservable.materialize()
                    )
                            .takeWhile {
                                    notification -> !notification.isOnComplete
                            }
                            .dematerialize<PresenterAction>()
                            .onErrorResumeNext { error: Throwable ->
                                ErrorDetails(error).toObservable()
                            }
                }
    }

    /**
     * This ends only those forceAuthentication streams that are subscribed at the moment of the
     * call.
     */
    override fun loginFailed(message: Message) {
        loginFailureSubject.onNext(ErrorDetails(message))
    }
}
