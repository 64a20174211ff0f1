/*
 * Holds the issue-filter screen's FilterState, reached through a lens from FilterIssuesState, and
 * ties it to SearchFilterRepository. To load, the stored filter is wrapped in HydrateFilterState
 * and focusReduce rebuilds the state from it. Button and text actions then produce modified
 * copies. To search, the state is turned back into an IssueFilter, written to the repository, and
 * a finish action is returned.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.objects.IssueFilter
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.TransactionEnd
import com.obmenix.ma.android.actions.TransactionSink

import io.reactivex.Observable

class FilterMachine(override val lens: Lens<FilterIssuesState, FilterState>,
                    private val searchFilterRepository: SearchFilterRepository
) : LensMachine<FilterIssuesState, FilterMachine.FilterState, PresenterAction>(lens) {

    /**
     * Reads the state through its supplier when it runs, so the current filter is stored before
     * SetActivityResultAndFinish is returned.
     */
    val searchButtonClicked: (Observable<PresenterAction>, () -> FilterState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap(SearchButtonClicked::class.java) { _, state ->
                searchFilterRepository.searchFilter = state().issueFilter
                SetActivityResultAndFinish.toObservable()
            }

    /**
     * Ignores both inputs and wraps whatever filter the repository holds now for the reducer.
     */
    val loadFilterState: (Observable<PresenterAction>, () -> FilterState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap(LoadFilterState::class.java) { _, _ ->
                HydrateFilterState(searchFilterRepository.searchFilter).toObservable()
            }

    /**
     * Equality and copy cover only the seven constructor fields; issueFilter and the is* getters
     * take no part.
     */
    data class FilterState (
            override val pendingTransactionId: Int = 0,
            var sortFilter: String = "created_at",
            var isOpenFilter: Boolean = false,
            var isAckFilter: Boolean = false,
            var isCloseFilter: Boolean = false,
            var isArchivedFilter: Boolean = false,
            var keywords: String = ""
    ) : TransactionSink {

        /**
         * Example: status filters open and closed give isOpenFilter and isCloseFilter true, the
         * rest false, and pendingTransactionId 0. Any other status strings are dropped.
         */
        constructor(filter: IssueFilter) : this(
                sortFilter = filter.getSortFilter(),
                isOpenFilter = filter.getStatusFilters().contains("open"),
                isAckFilter = filter.getStatusFilters().contains("acknowledged"),
                isCloseFilter = filter.getStatusFilters().contains("closed"),
                isArchivedFilter = filter.getStatusFilters().contains("archived"),
                keywords = filter.getKeywords()
        )

        override fun acceptsResolution(transactionEnd: TransactionEnd): Boolean {
            return super.acceptsResolution(transactionEnd)
        }

        /**
         * Built once, on first read, from the field values at that moment. Statuses are added in
         * the order open, acknowledged, closed, archived.
         */
        val issueFilter: IssueFilter by lazy {
            val filter = IssueFilter()
            filter.setSortFilter(sortFilter)
            filter.setKeywords(keywords)

            if (isOpenFilter) { filter.getStatusFilters().add("open") }
            if (isAckFilter) { filter.getStatusFilters().add("acknowledged") }
            if (isCloseFilter) { filter.getStatusFilters().add("closed") }
            if (isArchivedFilter) { filter.getStatusFilters().add("archived") }

            return@lazy filter
        }

        /**
         * A sort value other than distance, created_at or rating makes all three getters false.
         */
        val isClosestFilter: Boolean get() = sortFilter == "distance"

        val isNewestFilter: Boolean get() = sortFilter == "created_at"

        val isVotesFilter: Boolean get() = sortFilter == "rating"

        /**
         * True only when all seven fields equal the defaults; for example, sortFilter distance
         * makes it false.
         */
        val isDefaultFilter: Boolean get() = this == FilterState()
    }

    /**
     * Toggles flip one flag and keep pendingTransactionId. Hydrate and clear build new states
     * whose id is 0.
     */
    override fun focusReduce(state: FilterState, action: PresenterAction): FilterState =
            when (action) {
                is HydrateFilterState -> FilterState(action.issueFilter)
                is SortFilterButtonClicked -> state.copy(sortFilter = action.sortType)
                is StatusFilterOpenButtonClicked -> state.copy(isOpenFilter = !state.isOpenFilter)
                is StatusFilterAckButtonClicked -> state.copy(isAckFilter = !state.isAckFilter)
                is StatusFilterClosedButtonClicked -> state.copy(isCloseFilter = !state.isCloseFilter)
                is StatusFilterArchivedButtonClicked -> state.copy(isArchivedFilter = !state.isArchivedFilter)
                is KeywordTextUpdate -> state.copy(keywords = action.keywords)
                is ClearFilterButtonClicked -> FilterState()
                else -> state
            }

    override fun focusEffects(): List<(Observable<PresenterAction>, () -> FilterState) -> Observable<out PresenterAction>> {
        return listOf(searchButtonClicked, loadFilterState)
    }
}
