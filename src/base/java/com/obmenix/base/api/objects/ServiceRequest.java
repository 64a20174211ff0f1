/*
 * Parcelable holder of four nullable strings from the server: the due date, the SLA expiry, the
 * URL for changing the due date and the assignees URL. The getters return them unchanged, under
 * names that follow the fields. writeToParcel and the Parcel constructor use the same order:
 * due_at, sla_expires_at, due_at_url, assigneesUrl. That order must stay in step in both when a
 * field is added. equals covers all four fields, null-safely.
 */
package com.obmenix.base.api.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The organization's work on an issue: due date, SLA expiry and the URLs to change them. Dates
 * are ISO 8601 strings with an offset.
 */
public class ServiceRequest implements Parcelable {
    private String due_at;
    private String sla_expires_at;
    private String due_at_url;
    private String assigneesUrl;

    public ServiceRequest() {
    }

    protected ServiceRequest(Parcel in) {
        due_at = in.readString();
        sla_expires_at = in.readString();
        due_at_url = in.readString();
        assigneesUrl = in.readString();
    }

    public String getDue_at() {
        return due_at;
    }

    public String getSla_expires_at() {
        return sla_expires_at;
    }

    public String getDue_at_url() {
        return due_at_url;
    }

    public String getAssigneesUrl() {
        return assigneesUrl;
    }

    /**
     * Like Issue.isAssigneeWritable: writable when the server gave a URL to write to.
     */
    public boolean isDueAtWritable() {
        // Only null and the empty string count as not writable. A URL of a single space still
        // counts as writable, because isEmpty is checked rather than blankness.
        return due_at_url != null && !due_at_url.isEmpty();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(due_at);
        dest.writeString(sla_expires_at);
        dest.writeString(due_at_url);
        dest.writeString(assigneesUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceRequest> CREATOR = new Creator<ServiceRequest>() {
        @Override
        public ServiceRequest createFromParcel(Parcel in) {
            return new ServiceRequest(in);
        }

        @Override
        public ServiceRequest[] newArray(int size) {
            return new ServiceRequest[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServiceRequest other = (ServiceRequest) o;
        return Objects.equals(due_at, other.due_at) && Objects.equals(sla_expires_at, other.sla_expires_at)
                && Objects.equals(due_at_url, other.due_at_url) && Objects.equals(assigneesUrl, other.assigneesUrl);
    }

    @Override
    public int hashCode() {
        // Objects.hash uses the same four fields as equals, so equal objects always get equal
        // hashes.
        return Objects.hash(due_at, sla_expires_at, due_at_url, assigneesUrl);
    }
}
