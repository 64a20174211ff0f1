/*
 * Models a user that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. The parcel constructor reads the same sequence of values that writeToParcel writes,
 * and CREATOR routes unparcelling to that constructor. Permissions and avatar URLs sit in
 * string-keyed maps that the derived getters read. Equality and hashing both cover the same twelve
 * fields.
 */
package com.obmenix.base.objects

import android.os.Parcel
import android.os.Parcelable

import androidx.collection.ArrayMap

import com.google.gson.annotations.SerializedName
import com.obmenix.base.util.ParcelUtil

import java.util.Objects

class User : Parcelable {
    /**
     * Starts as an empty array, so it is never null unless Gson assigns null.
     */
    @SerializedName("memberships")
    var memberships = arrayOf<Membership>()

    var id: Int = 0
    @SerializedName("name")
    var name: String? = null
    @SerializedName("email")
    var email: String? = null
    @SerializedName("civic_points")
    var civicPoints: Int = 0
        /**
         * The private setter keeps the counters read-only outside the class. Gson writes the
         * backing fields by reflection, and the parcel constructor assigns them internally.
         */
        private set
    @SerializedName("witty_title")
    var wittyTitle: String? = null
        private set
    @SerializedName("voted_issue_count")
    var votedIssueCount: Int = 0
        private set
    @SerializedName("reported_issue_count")
    var reportedIssueCount: Int = 0
        private set
    @SerializedName("comments_count")
    var commentsCount: Int = 0
        private set
    @SerializedName("closed_issue_count")
    var closedIssueCount: Int = 0
        private set
    @SerializedName("following_issue_count")
    var followingIssueCount: Int = 0
        private set

    /**
     * Maps permission names, such as CAN_ACKNOWLEDGE, to flags. It is private, so outside code
     * reaches it only through setPermissions and canAcknowledge.
     */
    private var permissions: Map<String, Boolean> = ArrayMap()

    /**
     * Keys are "full" and "square_100x100", as read by the two avatar getters below.
     */
    var avatar: MutableMap<String, String> = ArrayMap()

    constructor()

    /**
     * A Parcel is read by position, so these reads must keep the exact order and types of
     * writeToParcel. Reordering or skipping one shifts every later value.
     */
    constructor(`in`: Parcel) {
        id = `in`.readInt()
        name = `in`.readString()
        email = `in`.readString()
        civicPoints = `in`.readInt()
        wittyTitle = `in`.readString()
        votedIssueCount = `in`.readInt()
        reportedIssueCount = `in`.readInt()
        commentsCount = `in`.readInt()
        closedIssueCount = `in`.readInt()
        followingIssueCount = `in`.readInt()
        permissions = ParcelUtil.readBooleanMap(`in`)
        avatar = ParcelUtil.readStringMap(`in`)
    }

    /**
     * Stores one URL under both avatar keys, so avatarFullImageUrl and avatarSquareImageUrl both
     * return avatarUrl.
     */
    constructor(name: String?, email: String?, avatarUrl: String) {
        this.name = name
        this.email = email
        avatar["full"] = avatarUrl
        avatar["square_100x100"] = avatarUrl
    }

    // A null map resets the permissions to an empty map.
    fun setPermissions(permissions: Map<String, Boolean>?) {
        this.permissions = permissions ?: ArrayMap()
    }

    /**
     * Returns null when the "full" key is missing.
     */
    val avatarFullImageUrl: String?
        get() = avatar["full"]

    val avatarSquareImageUrl: String?
        get() = avatar["square_100x100"]

    /**
     * The write order here defines the layout that the parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeInt(civicPoints)
        parcel.writeString(wittyTitle)
        parcel.writeInt(votedIssueCount)
        parcel.writeInt(reportedIssueCount)
        parcel.writeInt(commentsCount)
        parcel.writeInt(closedIssueCount)
        parcel.writeInt(followingIssueCount)
        ParcelUtil.writeBooleanMap(parcel, permissions)
        ParcelUtil.writeStringMap(parcel, avatar)
    }

    /**
     * A missing key yields false. For example, an empty permissions map gives false, and
     * {"can_acknowledge": true} gives true.
     */
    val canAcknowledge: Boolean
        get() = permissions[CAN_ACKNOWLEDGE] ?: false

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass rejects any object whose runtime class is not exactly User.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val user = other as User

        return this.id == user.id &&
                this.civicPoints == user.civicPoints &&
                this.votedIssueCount == user.votedIssueCount &&
                this.reportedIssueCount == user.reportedIssueCount &&
                this.commentsCount == user.commentsCount &&
                this.closedIssueCount == user.closedIssueCount &&
                this.followingIssueCount == user.followingIssueCount &&
                this.name == user.name &&
                this.email == user.email &&
                this.wittyTitle == user.wittyTitle &&
                this.permissions == user.permissions &&
                this.avatar == user.avatar
    }

    /**
     * Hashes exactly the fields that equals compares, so equal users produce equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            id,
            name,
            email,
            civicPoints,
            wittyTitle,
            votedIssueCount,
            reportedIssueCount,
            commentsCount,
            closedIssueCount,
            followingIssueCount,
            permissions,
            avatar
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * The private setter leaves this key read-only outside the companion.
         */
        var CAN_ACKNOWLEDGE = "can_acknowledge"
            private set

        /**
         * JvmField exposes CREATOR as a static field on User, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(`in`: Parcel): User {
                return User(`in`)
            }

            // Returns an array of nulls for the caller to fill.
            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
