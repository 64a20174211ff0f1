/*
 * Parcelable list of status codes. Every use of the field, including writing, equals and hashCode,
 * goes through codes(). A null field therefore behaves like an empty list: such an instance equals
 * one holding an empty list, and it writes an empty list to a Parcel.
 */
package com.obmenix.base.api.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The statuses the current user may move the issue to, by status code.
 */
public class TransitionOptions implements Parcelable {
    private List<String> codes = new ArrayList<>();

    public TransitionOptions() {
    }

    protected TransitionOptions(Parcel in) {
        codes = in.createStringArrayList();
    }

    /**
     * Never null; a missing list reads as no transitions.
     */
    public List<String> codes() {
        // For a null field the empty list is new on each call, so adding to it changes nothing
        // that is stored.
        return codes != null ? codes : new ArrayList<>();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(codes());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransitionOptions> CREATOR = new Creator<TransitionOptions>() {
        @Override
        public TransitionOptions createFromParcel(Parcel in) {
            return new TransitionOptions(in);
        }

        @Override
        public TransitionOptions[] newArray(int size) {
            return new TransitionOptions[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(codes(), ((TransitionOptions) o).codes());
    }

    @Override
    public int hashCode() {
        return Objects.hash(codes());
    }
}
