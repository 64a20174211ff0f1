/*
 * Picks the package to open Custom Tabs with. It lists the apps that handle a web URL, keeps those
 * that also offer the Custom Tabs service, and prefers the default browser. The result is kept in
 * a static field for later calls.
 */
package com.obmenix.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsService;

import java.util.List;

/**
 * Finds a browser that supports Custom Tabs.
 */
public class CustomTabsHelper {

    /**
     * Shared across calls. A null result is not remembered, so a later call searches again, for
     * example after a browser is installed.
     */
    private static String packageNameToUse;

    /**
     * Prefers the default browser when it supports Custom Tabs, otherwise the first browser that
     * does; null when none does.
     */
    public static String getPackageNameToUse(Context context) {
        if (packageNameToUse != null) return packageNameToUse;

        PackageManager pm = context.getPackageManager();
        // The plain http URL serves only to find the apps that act as browsers.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);
        String defaultViewHandlerPackageName = defaultViewHandlerInfo != null && defaultViewHandlerInfo.activityInfo != null
                ? defaultViewHandlerInfo.activityInfo.packageName : null;

        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
        String firstSupporting = null;
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            // Keeps only browsers whose package answers the Custom Tabs connection intent.
            if (pm.resolveService(serviceIntent, 0) != null) {
                if (info.activityInfo.packageName.equals(defaultViewHandlerPackageName)) {
                    packageNameToUse = defaultViewHandlerPackageName;
                    return packageNameToUse;
                }
                // Remembers the first match in list order; it is used when the default browser is
                // not among the matches.
                if (firstSupporting == null) firstSupporting = info.activityInfo.packageName;
            }
        }
        packageNameToUse = firstSupporting;
        return packageNameToUse;
    }
}
