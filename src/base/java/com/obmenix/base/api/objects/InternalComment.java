package com.obmenix.base.api.objects;

import android.os.Parcel;

import com.obmenix.base.objects.CommentV2;

/**
 * A comment only the organization's staff see.
 */
public class InternalComment extends CommentV2 {

    public InternalComment() {
    }

    protected InternalComment(Parcel in) {
        super(in);
    }

    @Override
    public boolean isInternal() {
        return true;
    }

    public static final Creator<InternalComment> CREATOR = new Creator<InternalComment>() {
        @Override
        public InternalComment createFromParcel(Parcel in) {
            return new InternalComment(in);
        }

        @Override
        public InternalComment[] newArray(int size) {
            return new InternalComment[size];
        }
    };
}
