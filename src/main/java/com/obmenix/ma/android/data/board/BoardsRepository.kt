/*
 * Contract for looking up bulletin boards by a latitude and longitude pair, returned as one
 * asynchronous list.
 */
package com.obmenix.ma.android.data.board

import com.obmenix.base.board.BulletinBoard

import io.reactivex.Single

interface BoardsRepository {

    /**
     * The bulletin boards whose area covers the point.
     */
    fun boards(latitude: Double, longitude: Double): Single<List<BulletinBoard>>
}
