/*
 * Any action that carries the id of the transaction it ends.
 */
package com.obmenix.ma.android.actions

interface TransactionEnd {
    val transactionId: Int
}
