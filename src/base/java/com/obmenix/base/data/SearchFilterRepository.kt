package com.obmenix.base.data

import com.obmenix.base.objects.IssueFilter
import io.reactivex.Observable

/**
 * The stored issue filter; filterStatusObservable emits whether it is the default one.
 */
interface SearchFilterRepository {
    /**
     * Declared as a var, so callers replace the whole IssueFilter by assignment. Where it is
     * stored is up to the implementation.
     */
    var searchFilter: IssueFilter
    val filterStatusObservable: Observable<Boolean>
}
