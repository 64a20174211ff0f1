/*
 * Implements UserProfileRepository by handing the current-user request straight to apiV2,
 * returning its Single of either a Message or a User unchanged.
 */
package com.obmenix.base.data

import com.obmenix.base.login.UserProfileRepository
import com.obmenix.base.objects.User
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import io.reactivex.Single

class UserProfileRepositoryImpl(
    private val apiV2: ApiV2
) : UserProfileRepository {
    override fun currentUser(): Single<Either<Message, User>> {
        return apiV2.currentUser()
    }
}
