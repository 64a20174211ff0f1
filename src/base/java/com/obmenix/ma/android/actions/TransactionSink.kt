package com.obmenix.ma.android.actions

interface TransactionSink {
    /**
     * A non-zero id limits accepted resolutions to the matching transaction; zero accepts any.
     */
    val pendingTransactionId: Int

    /**
     * Zero on either side acts as a wildcard; otherwise the ids must match exactly.
     */
    fun acceptsResolution(transactionEnd: TransactionEnd) : Boolean {
        return pendingTransactionId == 0 || transactionEnd.transactionId == 0 || pendingTransactionId == transactionEnd.transactionId
    }

}
