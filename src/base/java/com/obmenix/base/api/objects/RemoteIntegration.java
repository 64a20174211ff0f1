package com.obmenix.base.api.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.obmenix.base.R;
import com.obmenix.base.util.StringRef;

import java.util.Objects;

/**
 * The record in another system: integrationText holds its id there, system names it.
 */
public class RemoteIntegration implements Parcelable {
    private String integrationText;
    private String system;

    public RemoteIntegration() {
    }

    protected RemoteIntegration(Parcel in) {
        integrationText = in.readString();
        system = in.readString();
    }

    /**
     * The id as the detail screen shows it, like Issue.getPrimaryIssue.
     */
    public StringRef getIntegrationText() {
        return new StringRef(R.string.integration_id, integrationText);
    }

    public String getSystem() {
        return system;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(integrationText);
        dest.writeString(system);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RemoteIntegration> CREATOR = new Creator<RemoteIntegration>() {
        @Override
        public RemoteIntegration createFromParcel(Parcel in) {
            return new RemoteIntegration(in);
        }

        @Override
        public RemoteIntegration[] newArray(int size) {
            return new RemoteIntegration[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RemoteIntegration other = (RemoteIntegration) o;
        return Objects.equals(integrationText, other.integrationText) && Objects.equals(system, other.system);
    }

    @Override
    public int hashCode() {
        return Objects.hash(integrationText, system);
    }
}
