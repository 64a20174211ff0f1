/*
 * Carries the four strings of a full-screen image between Android components through a Parcel:
 * writeToParcel writes them and CREATOR rebuilds the object through the protected constructor,
 * which reads them back.
 */
package com.obmenix.ma.android.objects.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image to show full screen: where it comes from (type and uriPath) and the title and subtitle
 * shown above it.
 */
public class ImageParcel implements Parcelable {

    private String type;
    private String uriPath;
    private String title;
    private String subtitle;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public ImageParcel() {
    }

    /**
     * Reads in the same order writeToParcel writes (type, uriPath, title, subtitle); reordering
     * either side would swap the values.
     */
    protected ImageParcel(Parcel in) {
        type = in.readString();
        uriPath = in.readString();
        title = in.readString();
        subtitle = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this static field to recreate single instances and
     * arrays.
     */
    public static final Creator<ImageParcel> CREATOR = new Creator<ImageParcel>() {
        @Override
        public ImageParcel createFromParcel(Parcel in) {
            return new ImageParcel(in);
        }

        @Override
        public ImageParcel[] newArray(int size) {
            return new ImageParcel[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUriPath() {
        return uriPath;
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(uriPath);
        dest.writeString(title);
        dest.writeString(subtitle);
    }
}
