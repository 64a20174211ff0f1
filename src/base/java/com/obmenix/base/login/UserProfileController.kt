/*
 * Keeps the current user and membership both in memory and as Gson JSON in SharedPreferences, so
 * they outlast the in-memory instance. Setters update the field and the stored JSON together.
 * Getters return the cached field; when it is null, they rebuild it from the stored JSON. Clear
 * methods null the field and the stored value.
 */
package com.obmenix.base.login

import android.content.SharedPreferences
import com.google.gson.Gson
import com.obmenix.base.dagger.common.scopes.PerApplication
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.util.PrefsUtil

@PerApplication
class UserProfileController(private val sharedPreferences: SharedPreferences) : ProfileController {
    private var mUser: User? = null
    private var membership: Membership? = null

    override fun clearUser() {
        mUser = null
        PrefsUtil.putString("user_profile_json", null, sharedPreferences)
    }

    override fun setUser(user: User?) {
        mUser = user
        // A null user is serialized by Gson as the text "null", which deserializes back to null.
        val toJson = Gson().toJson(user)
        PrefsUtil.putString("user_profile_json", toJson, sharedPreferences)
    }

    override fun getUserIfAvail(): User? {
        // The null field doubles as "not loaded yet", so a missing user makes every call read the
        // preferences again.
        if (mUser == null) {
            val jsonUser = PrefsUtil.getString("user_profile_json", null, sharedPreferences)
            // Gson returns null for a null JSON string, leaving mUser null when nothing was
            // stored.
            mUser = Gson().fromJson<User>(jsonUser, User::class.java)
        }
        return mUser
    }

    override fun clearMembership() {
        membership = null
        PrefsUtil.putString("membership_profile_json", null, sharedPreferences)
    }

    override fun setMembership(membership: Membership?) {
        this.membership = membership
        val toJson = Gson().toJson(membership)
        PrefsUtil.putString("membership_profile_json", toJson, sharedPreferences)
    }

    override fun getMembershipIfAvail(): Membership? {
        // The same lazy load applies here; it retries on each call while no membership is stored.
        if (membership == null) {
            val jsonMembership = PrefsUtil.getString("membership_profile_json", null, sharedPreferences)
            membership = Gson().fromJson<Membership>(jsonMembership, Membership::class.java)
        }
        return membership
    }
}
