/*
 * Each instance takes its transactionId from one counter that all instances share, so ids rise 1,
 * 2, 3 in the order the starts are created.
 */
package com.obmenix.base.actions.feed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.TransactionStart
import java.util.concurrent.atomic.AtomicInteger

/**
 * Opens a query of the issue list at the given place; each start gets a new non-zero
 * transactionId, so only the reply to the latest query is accepted. Null coordinates keep the
 * current ones.
 */
class IssueTransactionStart(
    val latlng: LatLng? = null,
    val bounds: LatLngBounds? = null
) : InteractorAction(),
    TransactionStart {

    /**
     * incrementAndGet is atomic, so two starts made on different threads never get the same id;
     * the first id is 1 because the counter begins at 0.
     */
    override val transactionId: Int = nextId.incrementAndGet()

    companion object {
        private val nextId = AtomicInteger()
    }
}
