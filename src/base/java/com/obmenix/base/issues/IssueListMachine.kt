/*
 * Drives the issue feed: each side effect turns one kind of incoming PresenterAction into a stream
 * of further actions (page fetches, reverse geocoding, votes), and focusReduce folds those actions
 * into IssueListState through the lens. A full reload starts by emitting IssueTransactionStart,
 * which stores its transactionId as pendingTransactionId. The ReplaceIssueList that follows
 * carries that id, and replaceIssueList applies it only if state.acceptsResolution accepts it.
 * ErrorDetails and an accepted ReplaceIssueList both reset pendingTransactionId to 0. Paging is
 * separate: ShowMoreIssues fetches lastLoadedPage + 1, and appendIssueList keeps a page only if it
 * is exactly the next one.
 */
package com.obmenix.base.issues

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.obmenix.base.R
import com.obmenix.base.actions.feed.AppendIssueList
import com.obmenix.base.actions.feed.CameraUpdate
import com.obmenix.base.actions.feed.CurrentPlaceUnknown
import com.obmenix.base.actions.feed.FilterStatusChanged
import com.obmenix.base.actions.feed.IssueCardClicked
import com.obmenix.base.actions.feed.IssueCommentClicked
import com.obmenix.base.actions.feed.IssueDetailReturned
import com.obmenix.base.actions.feed.IssueFeedTypeButtonClicked
import com.obmenix.base.actions.feed.IssueTransactionStart
import com.obmenix.base.actions.feed.LocationUpdated
import com.obmenix.base.actions.feed.ObserveFilterStatus
import com.obmenix.base.actions.feed.ObservePlace
import com.obmenix.base.actions.feed.RefreshIssue
import com.obmenix.base.actions.feed.RefreshIssues
import com.obmenix.base.actions.feed.ReplaceIssueList
import com.obmenix.base.actions.feed.SetTitle
import com.obmenix.base.actions.feed.ShowIssueDetail
import com.obmenix.base.actions.feed.ShowMoreIssues
import com.obmenix.base.actions.feed.UserAuthChanged
import com.obmenix.base.actions.feed.VoteOrRevoke
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.constants.BaseLocationConstants
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.location.Place
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.net.normalize
import com.obmenix.base.objects.Issue
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherLeft
import com.obmenix.base.util.eitherRight
import com.obmenix.base.util.fold
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.toFriendlyString
import com.obmenix.base.util.mapError
import com.obmenix.base.util.replaceAt
import com.obmenix.ma.android.actions.BusyState
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.MapReady
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ReadyState
import com.obmenix.ma.android.actions.TransactionSink
import com.obmenix.ma.android.actions.TransactionStart
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Works on the IssueListState slice of FeedState through the lens; the side effects below take
 * effect only because focusEffects lists them.
 */
class IssueListMachine(
    override val lens: Lens<FeedState, IssueListState>,
    private val feedRepository: FeedRepository,
    private val gson: Gson,
    private val placeProvider: PlaceProvider,
    private val authManagerHelper: AuthManagerHelper,
    private val searchIssuesRepository: SearchFilterRepository,
    private val geocoderRepository: GeocoderRepository
) : LensMachine<FeedState, IssueListMachine.IssueListState, PresenterAction>(lens) {

    /**
     * Each value from the user stream yields UserAuthChanged (logged in when the value is
     * non-blank) and then RefreshIssues; concatArray keeps that order, so the reducer has
     * isLoggedIn before the reload starts.
     */
    val observeUser = sideEffectForAction<IssueListState, PresenterAction, ObserveUser>(ObserveUser::class.java) { action, state ->
        authManagerHelper.userObservable
            .flatMap {
                Observable.concatArray(
                    UserAuthChanged(it.isNotBlank()).toObservable(),
                    RefreshIssues.toObservable()
                )
            }
    }

    /**
     * Each filter status change is reduced before the RefreshIssues that reloads the list with it.
     */
    val observeFilterState = sideEffectForAction<IssueListState, PresenterAction, ObserveFilterStatus>(ObserveFilterStatus::class.java) { action, state ->
        searchIssuesRepository.filterStatusObservable
            .flatMap {
                Observable.concatArray(
                    FilterStatusChanged(it).toObservable(),
                    RefreshIssues.toObservable()
                )
            }
    }

    /**
     * Reacts only to places under the Issues key, and skips a place whose placeLatLng equals the
     * previous one; each remaining place triggers a busy-wrapped reload around it.
     */
    val observePlace = sideEffectForAction<IssueListState, PresenterAction, ObservePlace>(ObservePlace::class.java) { action, _ ->
        placeProvider.placeFlow
            .filter { it.first == PlaceProvider.Key.Issues }
            .distinctUntilChanged { a, b ->
                a.second.placeLatLng == b.second.placeLatLng
            }.flatMap {
                // A null place counts as unknown.
                val unknown = CurrentPlaceUnknown(it.second?.isUnknown ?: true)
                // Built without coordinates, so transactionStart keeps the current latlng and
                // bounds and only sets the pending id.
                val start = IssueTransactionStart()
                // No camera bounds here, so the query is by point and the stored bounds are fitted
                // to the returned issues.
                val observable = resetBounds(start, it.second.placeLatLng)
                Observable.concatArray(
                    BusyState(action).toObservable(),
                    start.toObservable(),
                    unknown.toObservable(),
                    observable,
                    ReadyState(action).toObservable()
                )
            }
    }

    /**
     * After returning from a detail screen, the selected issue is fetched again so the list shows
     * its current data.
     */
    val issueDetailReturned = busyWrap<IssueListState, PresenterAction, IssueDetailReturned>(
        IssueDetailReturned::class.java
    ) { action, state ->
        refreshSelectedIssue(state())
    }

    val showMoreIssues = busyWrap<IssueListState, PresenterAction, ShowMoreIssues>(
        ShowMoreIssues::class.java
    ) { action, state ->
        moreIssues(state())
    }

    val refreshIssues = busyWrap<IssueListState, PresenterAction, RefreshIssues>(
        RefreshIssues::class.java
    ) { action, state ->
        val currentState = state()
        // Reuses the current position and bounds, so the reload repeats the current view under a
        // new transaction id.
        val start = IssueTransactionStart(currentState.latlng, currentState.latLngBounds)
        val observable = replaceIssues(
            currentState.latlng,
            currentState.latLngBounds,
            start
        )

        // startWith makes the reducer record the pending transaction id before any
        // ReplaceIssueList tagged with it can arrive.
        observable.startWith(start)
    }

    val cameraUpdate = debounceBusyWrap<IssueListState, PresenterAction, CameraUpdate>(
        CameraUpdate::class.java
    ) { action, state ->
        val currentState = state()
        val start = IssueTransactionStart(action.latlng, action.bounds)
        // A zoom keeps the camera bounds for both the query and the stored state. A pan also
        // reverse-geocodes the new centre for the title, and replaces the bounds with ones fitted
        // to the fetched issues.
        val observable = if (action.isZoom(currentState.latlng)) {
            replaceIssues(
                action.latlng,
                action.bounds,
                start
            )
        } else {
            //not a zoom, so change title to current reverse geocode and reset bounds
            Observable.merge(
                getReverseGeocode(action),
                resetBounds(
                    start,
                    action.latlng,
                    action.bounds
                )
            )
        }

        observable.startWith(start)
    }

    /**
     * An issue already voted on is revoked; otherwise it gets a vote.
     */
    val voteOrRevoke = busyWrap(
        VoteOrRevoke::class.java
    ) { action, state ->
        val updateFavorite = if (action.issue.isVotedBefore)
            issueAction(feedRepository.revoke(action.issue))
        else
            issueAction(feedRepository.vote(action.issue))

        // Lazy, so this stream is built only on the logged-out path.
        val signedInVoteOrRevokeAndDetail by lazy {
            updateFavorite.concatMap {
                // On this path a successful update also opens the issue's detail; an ErrorDetails
                // passes through alone.
                if (it is RefreshIssue)
                    Observable.just<PresenterAction>(it, ShowIssueDetail(it.issue))
                else
                    Observable.just<PresenterAction>(it)
            }
        }

        val signedOutVoteOrRevoke by lazy { authManagerHelper.forceAuthentication(signedInVoteOrRevokeAndDetail) }

        when {
            // A logged-in user gets only the vote result. A logged-out user goes through
            // forceAuthentication, wrapping the stream that also shows the detail.
            !state().isLoggedIn -> signedOutVoteOrRevoke
            else -> updateFavorite
        }
    }

    val issueCardClicked =
        busyWrap(IssueCardClicked::class.java) { action, _ ->
            ShowIssueDetail(action.issue).toObservable()
        }

    /**
     * Lists all nine side effects declared above.
     */
    override fun focusEffects(): List<(Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction>> =
        listOf(
            showMoreIssues,
            refreshIssues,
            voteOrRevoke,
            observePlace,
            observeUser,
            observeFilterState,
            cameraUpdate,
            issueCardClicked,
            issueDetailReturned
        )

    /**
     * A selectedIssueId of -1 means no issue is selected, so nothing is fetched.
     */
    private fun refreshSelectedIssue(currentState: IssueListState): Observable<PresenterAction> {
        return currentState.run {
            when (selectedIssueId) {
                -1 -> Observable.empty()
                else -> issueAction(feedRepository.getIssue(selectedIssueId))
            }
        }
    }

    private fun moreIssues(state: IssueListState): Observable<PresenterAction> {
        val lastLoadedPage = state.lastLoadedPage
        val lastPage = state.lastPage
        // Paging stops once lastPage equals lastLoadedPage. A null lastPage (no pagination in the
        // response) never matches, so fetching continues.
        return when (lastPage) {
            lastLoadedPage -> Observable.empty()
            else -> {
                // For example, lastLoadedPage 2 with lastPage 5 requests page 3 and emits
                // AppendIssueList(issues, 3, pages).
                val i = state.lastLoadedPage + 1
                getPage(i, state.focus) {
                    AppendIssueList(
                        it.issues,
                        i,
                        it.pagination?.pages
                    ).toObservable()
                }
            }
        }
    }

    /**
     * Fetches page 1 by bounds when given, else by point, and stores the caller's bounds unchanged
     * in ReplaceIssueList.
     */
    private fun replaceIssues(
        latLng: LatLng,
        bounds: LatLngBounds?,
        transactionStart: TransactionStart
    ): Observable<PresenterAction> {
        val focus = bounds?.let { eitherRight(it) } ?: eitherLeft(latLng)
        return getPage(1, focus) {
            Observable.just(
                ReplaceIssueList(
                    it.issues,
                    it.pagination?.pages,
                    latLng,
                    bounds,
                    transactionStart.transactionId
                ),
                noIssueAction(it.issues.isEmpty())
            )
        }
    }

    /**
     * Queries like replaceIssues, but the stored bounds come from getBounds over the returned
     * issues, so an empty result stores null bounds.
     */
    private fun resetBounds(
        transactionStart: TransactionStart,
        latLng: LatLng,
        bounds: LatLngBounds? = null
    ): Observable<PresenterAction> {
        val focus = bounds?.let { eitherRight(it) } ?: eitherLeft(latLng)
        return getPage(1, focus) {
            Observable.just(
                ReplaceIssueList(
                    it.issues,
                    it.pagination?.pages,
                    latLng,
                    getBounds(it.issues),
                    transactionStart.transactionId
                ),
                noIssueAction(it.issues.isEmpty())
            )
        }
    }

    /**
     * An empty first page produces ErrorDetails, which the reducer also uses to clear the pending
     * transaction; otherwise Nop.
     */
    private fun noIssueAction(noIssues: Boolean): PresenterAction =
        if (noIssues) ErrorDetails(R.string.no_issues_nearby) else Nop()

    /**
     * On success the short address is written to the place provider under the Issues key and
     * becomes the title. On failure the title falls back to the coordinates' friendly string, and
     * the error is also emitted.
     */
    private fun getReverseGeocode(action: CameraUpdate): Observable<PresenterAction> {
        return action.latlng.let {
            geocoderRepository.reverseGeocode(Geo.point(it))
                .doAfterSuccess { placeDetail ->
                    placeProvider.setPlaceQuietly(
                        PlaceProvider.Key.Issues,
                        Place(placeDetail.addressShort, it)
                    )
                }.map<PresenterAction> { place ->
                    SetTitle(place.addressShort, action.latlng)
                }
                .toObservable()
                .onErrorResumeNext { throwable: Throwable ->
                    Observable.just<PresenterAction>(
                        SetTitle(action.latlng.toFriendlyString, action.latlng),
                        ErrorDetails(throwable)
                    )
                }.mapError()
        }
    }

    /**
     * Defaults describe an empty feed still loading: lastLoadedPage 0 before any page, lastPage
     * null while unknown, selectedIssueId -1 for no selection, pendingTransactionId 0 when no
     * transaction is pending.
     */
    data class IssueListState(
        val issueList: List<Issue> = listOf(),
        val lastLoadedPage: Int = 0,
        val lastPage: Int? = null,
        val isLoading: Boolean = true,
        val mapVersion: Int = 0,
        val isLoggedIn: Boolean = false,
        val currentPlaceUnknown: Boolean = false,
        val latlng: LatLng = BaseLocationConstants.US_CENTER_LATLNG,
        val latLngBounds: LatLngBounds? = null,
        val selectedIssueId: Int = -1,
        val viewPagerIndex: Int = 0,
        val isDefaultFilter: Boolean = true,
        override val pendingTransactionId: Int = 0
    ) : TransactionSink {
        /**
         * The next map version; MapReady stores it, so each MapReady raises mapVersion by one.
         */
        val refresh get() = mapVersion.inc()
        /**
         * Bounds win over the point when both are present, matching how queries are focused.
         */
        val focus: Either<LatLng, LatLngBounds> get() = latLngBounds?.let { eitherRight(it) } ?: eitherLeft(latlng)

        /**
         * An issue absent from the list leaves it unchanged; only the first issue with a matching
         * id is replaced.
         */
        fun findAndReplaceIssue(newIssue: Issue): List<Issue> {
            val indexOfValue = issueList.indexOfFirst { issue ->
                issue.id == newIssue.id
            }
            return if (indexOfValue == -1)
                issueList
            else
                issueList.replaceAt(indexOfValue, newIssue)
        }

        /**
         * True only after loading finished with an empty list, so a fetch still in progress does
         * not count as empty.
         */
        fun noIssuesAtPresentLocation(): Boolean = issueList.isEmpty() && !isLoading

    }

    /**
     * Pure state transitions; actions not listed leave the state unchanged.
     */
    override fun focusReduce(state: IssueListState, action: PresenterAction): IssueListState {
        return when (action) {
            is ErrorDetails -> state.copy(pendingTransactionId = 0)
            is ShowMoreIssues -> state.copy(isLoading = state.lastPage != state.lastLoadedPage)
            is ReplaceIssueList -> replaceIssueList(action, state)
            is AppendIssueList -> appendIssueList(action, state)
            is RefreshIssue -> state.copy(
                issueList = state.findAndReplaceIssue(action.issue),
                selectedIssueId = -1
            )
            is UserAuthChanged -> state.copy(isLoggedIn = action.isLoggedIn)
            is CurrentPlaceUnknown -> state.copy(currentPlaceUnknown = action.placeUnknown)
            is LocationUpdated -> legacyLocationUpdate(action, state)
            is IssueTransactionStart -> transactionStart(action, state)
            is MapReady -> state.copy(mapVersion = state.refresh)
            is VoteOrRevoke -> state.copy(selectedIssueId = action.issue.id)
            is IssueCardClicked -> state.copy(selectedIssueId = action.issue.id)
            is IssueCommentClicked -> state.copy(selectedIssueId = action.issue.id)
            is ShowIssueDetail -> state.copy(selectedIssueId = action.issueEither.fold({ it.id }, { it }))
            is IssueFeedTypeButtonClicked -> state.copy(viewPagerIndex = if (action.viewPagerIndex == 0) 1 else 0)
            is FilterStatusChanged -> state.copy(isDefaultFilter = action.isDefaultFilter)
            else -> state
        }
    }

    private fun legacyLocationUpdate(
        it: LocationUpdated,
        state: IssueListState
    ): IssueListState =
        state.copy(latlng = it.latlng, latLngBounds = it.latLngBounds)

    /**
     * Missing coordinates in the start action keep the current ones, so a start without a position
     * still records its transaction id.
     */
    private fun transactionStart(
        action: IssueTransactionStart,
        state: IssueListState
    ): IssueListState = state.copy(
        latlng = action.latlng ?: state.latlng,
        latLngBounds = action.bounds ?: state.latLngBounds,
        pendingTransactionId = action.transactionId
    )

    /**
     * Only the page right after lastLoadedPage is appended. For example, with lastLoadedPage 2,
     * page 3 is added, and a second or late page 3 is ignored, so results are never duplicated.
     */
    private fun appendIssueList(
        action: AppendIssueList,
        state: IssueListState
    ) = when (action.newPageNumber) {
        state.lastLoadedPage.inc() -> state.copy(
            issueList = state.issueList + action.list,
            lastLoadedPage = action.newPageNumber,
            lastPage = action.lastpage,
            isLoading = false
        )
        else -> state
    }

    /**
     * A reply accepted for the pending transaction replaces the whole list. It resets paging to
     * page 1 and clears the pending id; an unaccepted reply leaves the state unchanged.
     */
    private fun replaceIssueList(
        action: ReplaceIssueList,
        state: IssueListState
    ) = if (state.acceptsResolution(action))
        state.copy(
            issueList = action.list,
            lastLoadedPage = 1,
            lastPage = action.lastpage,
            isLoading = false,
            latlng = action.latlng,
            latLngBounds = action.bounds,
            pendingTransactionId = 0
        )
    else state

    /**
     * Runs the query for one page. The response is converted with gson into an Either; an error
     * becomes ErrorDetails, and a parsed IssuesResponse is passed to toActions.
     */
    private fun getPage(
        pageNumber: Int,
        focus: Either<LatLng, LatLngBounds>,
        toActions: (IssuesResponse) -> Observable<PresenterAction>
    ): Observable<PresenterAction> =
        issuesQuery(pageNumber, focus)
            .normalize().flatMapObservable<PresenterAction> {
                val either = it.toEither(gson)

                when (either) {
                    is Either.Error -> ErrorDetails(either.error).toObservable()
                    is Either.Value -> toActions(either.value)
                }
            }

    /**
     * The left side (Either.Error) holds a LatLng and the right side (Either.Value) holds
     * LatLngBounds; each goes to its own repository overload.
     */
    private fun issuesQuery(
        pageNumber: Int,
        focus: Either<LatLng, LatLngBounds>
    ) = when (focus) {
        is Either.Error -> feedRepository.getIssues(pageNumber, focus.left)
        is Either.Value -> feedRepository.getIssues(pageNumber, focus.right)
    }

    /**
     * Returns the smallest bounds containing every issue's position, or null for an empty list
     * instead of building bounds with no points.
     */
    fun getBounds(list: List<Issue>): LatLngBounds? {
        val newBounds = LatLngBounds.builder()
        var bounds: LatLngBounds? = null
        if (list.isNotEmpty()) {
            for (issue in list) {
                newBounds.include(issue.latLng())
            }
            bounds = newBounds.build()
        }
        return bounds
    }

    /**
     * Turns a single-issue result into one action: an error becomes ErrorDetails, and an issue
     * becomes RefreshIssue, which the reducer swaps into the list.
     */
    internal fun issueAction(single: Single<Either<Message, Issue>>): Observable<PresenterAction> {
        return single.map<PresenterAction> { either ->
            when (either) {
                is Either.Error -> ErrorDetails(either.error)
                is Either.Value -> RefreshIssue(either.value)
            }
        }.toObservable()
    }
}
