/*
 * Models a report category as the category list delivers it, and moves it between components as a
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * equals and hashCode both use all six fields, so equal categories hash alike.
 */
package com.obmenix.base.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A category an issue can be reported under, as the category list gives it. url leads to the
 * category with its questions; organization names who handles it.
 */
public class ServiceRequestType implements Parcelable {
    private String id;
    private String title;
    private String url;
    private String potentialDuplicateIssuesUrl;
    private String organization;
    private boolean privateVisibility;

    public ServiceRequestType() {
    }

    /**
     * The read order must match writeToParcel exactly; a field added in one place but not the
     * other shifts every later read.
     */
    protected ServiceRequestType(Parcel in) {
        id = in.readString();
        title = in.readString();
        url = in.readString();
        potentialDuplicateIssuesUrl = in.readString();
        organization = in.readString();
        // The boolean travels as one byte; any nonzero byte reads back as true.
        privateVisibility = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPotentialDuplicateIssuesUrl() {
        return potentialDuplicateIssuesUrl;
    }

    public String getOrganization() {
        return organization;
    }

    public boolean getPrivateVisibility() {
        return privateVisibility;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(potentialDuplicateIssuesUrl);
        dest.writeString(organization);
        dest.writeByte((byte) (privateVisibility ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceRequestType> CREATOR = new Creator<ServiceRequestType>() {
        @Override
        public ServiceRequestType createFromParcel(Parcel in) {
            return new ServiceRequestType(in);
        }

        @Override
        public ServiceRequestType[] newArray(int size) {
            return new ServiceRequestType[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a DetailedServiceRequestType never equals a
        // plain ServiceRequestType, even when all six fields match.
        if (o == null || getClass() != o.getClass()) return false;
        ServiceRequestType other = (ServiceRequestType) o;
        // Objects.equals treats two null fields as equal, for example two categories that both
        // have no potentialDuplicateIssuesUrl.
        return privateVisibility == other.privateVisibility && Objects.equals(id, other.id)
                && Objects.equals(title, other.title) && Objects.equals(url, other.url)
                && Objects.equals(potentialDuplicateIssuesUrl, other.potentialDuplicateIssuesUrl)
                && Objects.equals(organization, other.organization);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects always give the same hash.
        return Objects.hash(id, title, url, potentialDuplicateIssuesUrl, organization, privateVisibility);
    }
}
