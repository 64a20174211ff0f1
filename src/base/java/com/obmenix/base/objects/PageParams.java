/*
 * Carries a page's title and optional action through Android parcels. The protected constructor
 * reads back what writeToParcel wrote, and CREATOR is the hook the platform calls to rebuild the
 * object.
 */
package com.obmenix.base.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A page's arguments: the title to show and an optional action the page runs once.
 */
public class PageParams implements Parcelable {
    private String displayName;
    private String actionExtra;

    public PageParams() {
    }

    /**
     * Reads must follow the write order, displayName then actionExtra; swapping either side puts
     * each value in the other field.
     */
    protected PageParams(Parcel in) {
        displayName = in.readString();
        actionExtra = in.readString();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getActionExtra() {
        return actionExtra;
    }

    public void setActionExtra(String actionExtra) {
        this.actionExtra = actionExtra;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeString(actionExtra);
    }

    @Override
    public int describeContents() {
        // Zero because neither field is a file descriptor.
        return 0;
    }

    public static final Creator<PageParams> CREATOR = new Creator<PageParams>() {
        @Override
        public PageParams createFromParcel(Parcel in) {
            return new PageParams(in);
        }

        @Override
        public PageParams[] newArray(int size) {
            return new PageParams[size];
        }
    };
}
