// Stand-in for Firebase Instance ID (needs Google Play services).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
