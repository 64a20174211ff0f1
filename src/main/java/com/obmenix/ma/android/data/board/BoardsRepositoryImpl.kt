/*
 * Passes the coordinates straight to the v3 service. It sets no scheduler, so threading is left to
 * that Single and to the caller.
 */
package com.obmenix.ma.android.data.board

import com.obmenix.base.board.BulletinBoard
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3

import io.reactivex.Single

class BoardsRepositoryImpl(private val scfService: SCFServiceV3) : BoardsRepository {

    override fun boards(latitude: Double, longitude: Double): Single<List<BulletinBoard>> =
        scfService.bulletinBoards(latitude, longitude)
}
