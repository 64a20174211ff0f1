/*
 * Callers branch on the Either result for backend messages instead of relying on the Single's
 * error path.
 */
package com.obmenix.base.login

import com.obmenix.base.objects.User
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import io.reactivex.Single

interface UserProfileRepository {
    /**
     * The signed-in user's profile from the backend; a failure is the Message side, not an error.
     */
    fun currentUser(): Single<Either<Message, User>>
}
