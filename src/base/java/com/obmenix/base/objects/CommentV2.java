/*
 * A Parcelable comment compared by value. The parcel constructor reads id, commenter, comment,
 * body, image URL, flag URL and creation time in writeToParcel's order. equals and hashCode cover
 * all seven fields. The creation time stays an ISO 8601 string and is parsed only when
 * localCreatedAt is called.
 */
package com.obmenix.base.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.obmenix.base.util.DateUtil;

import java.util.Objects;

import org.threeten.bp.ZonedDateTime;

/**
 * A comment of an issue. Public comments carry their text in comment, internal ones in body.
 */
public class CommentV2 implements Parcelable {
    private int id;
    private User commenter;
    private String comment;
    private String body;
    private String imageFullUrl;
    private String flagUrl;
    private String createdAt;

    public CommentV2() {
    }

    protected CommentV2(Parcel in) {
        id = in.readInt();
        // User's class loader lets the nested Parcelable be rebuilt. commenter may be null, since
        // writeParcelable accepts null.
        commenter = in.readParcelable(User.class.getClassLoader());
        comment = in.readString();
        body = in.readString();
        imageFullUrl = in.readString();
        flagUrl = in.readString();
        createdAt = in.readString();
    }

    public int getId() {
        return id;
    }

    public User getCommenter() {
        return commenter;
    }

    public String getComment() {
        return comment;
    }

    public String getBody() {
        return body;
    }

    public boolean isInternal() {
        return false;
    }

    public String getImageFullUrl() {
        return imageFullUrl;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public ZonedDateTime localCreatedAt() {
        // Parses on every call instead of caching. The result depends on how DateUtil.fromISO8601
        // handles the stored string, including null.
        return DateUtil.fromISO8601(createdAt);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // writeParcelable records the class name ahead of the data, which is why the reader needs
        // a class loader.
        dest.writeParcelable(commenter, flags);
        dest.writeString(comment);
        dest.writeString(body);
        dest.writeString(imageFullUrl);
        dest.writeString(flagUrl);
        dest.writeString(createdAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentV2> CREATOR = new Creator<CommentV2>() {
        @Override
        public CommentV2 createFromParcel(Parcel in) {
            return new CommentV2(in);
        }

        @Override
        public CommentV2[] newArray(int size) {
            return new CommentV2[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CommentV2 other = (CommentV2) o;
        // Commenter equality uses User's own equals. Two comments with the same id but different
        // text are not equal.
        return id == other.id && Objects.equals(commenter, other.commenter) && Objects.equals(comment, other.comment)
                && Objects.equals(body, other.body) && Objects.equals(imageFullUrl, other.imageFullUrl)
                && Objects.equals(flagUrl, other.flagUrl) && Objects.equals(createdAt, other.createdAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, commenter, comment, body, imageFullUrl, flagUrl, createdAt);
    }
}
