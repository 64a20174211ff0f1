/*
 * Parcelable holder of three nullable URLs. The parcel constructor reads them in the order
 * writeToParcel writes them. equals and hashCode use all three URLs, so two instances with the
 * same URLs, nulls included, are equal.
 */
package com.obmenix.base.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * What the current user may do with an issue, as URLs; an absent URL means the action is not
 * offered.
 */
public class CommentActions implements Parcelable {
    private String publicCommentUrl;
    private String voteUrl;
    private String revokeVoteUrl;

    public CommentActions() {
    }

    /**
     * Read order must match writeToParcel: public comment, vote, then revoke vote. Swapping two
     * lines would silently mix up the URLs.
     */
    protected CommentActions(Parcel in) {
        publicCommentUrl = in.readString();
        voteUrl = in.readString();
        revokeVoteUrl = in.readString();
    }

    public String getPublicCommentUrl() {
        return publicCommentUrl;
    }

    public String getVoteUrl() {
        return voteUrl;
    }

    public String getRevokeVoteUrl() {
        return revokeVoteUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(publicCommentUrl);
        dest.writeString(voteUrl);
        dest.writeString(revokeVoteUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<CommentActions> CREATOR = new Creator<CommentActions>() {
        @Override
        public CommentActions createFromParcel(Parcel in) {
            return new CommentActions(in);
        }

        @Override
        public CommentActions[] newArray(int size) {
            return new CommentActions[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CommentActions other = (CommentActions) o;
        // Objects.equals treats two nulls as equal, so two instances that both lack a vote URL
        // match on that field.
        return Objects.equals(publicCommentUrl, other.publicCommentUrl) && Objects.equals(voteUrl, other.voteUrl)
                && Objects.equals(revokeVoteUrl, other.revokeVoteUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(publicCommentUrl, voteUrl, revokeVoteUrl);
    }
}
