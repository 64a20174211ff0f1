/*
 * Any action that carries the id of the transaction it starts.
 */
package com.obmenix.ma.android.actions

interface TransactionStart {
    val transactionId: Int
}
