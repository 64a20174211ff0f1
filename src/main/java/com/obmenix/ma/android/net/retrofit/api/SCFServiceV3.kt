package com.obmenix.ma.android.net.retrofit.api

import com.obmenix.base.board.BulletinBoard

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The JSON:API part of the backend; read through the "jsonapi" Retrofit of NetworkModule.
 */
interface SCFServiceV3 {

    /**
     * The bulletin boards whose area covers the point.
     */
    @GET("api/v3/bulletin_boards")
    fun bulletinBoards(@Query("lat") lat: Double, @Query("lng") lng: Double): Single<List<BulletinBoard>>
}
