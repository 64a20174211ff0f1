/*
 * Holds build metadata and derives the FileProvider authority from the application id, so an id of
 * a.b gives a.b.providers.FileProvider.
 */
package com.obmenix.base.config

data class BuildInfo(
    val debug: Boolean,
    val applicationId: String,
    val buildType: String,
    val flavor: String,
    val versionCode: Int,
    val versionName: String,
    val appId: String,
    val appTitle: String
) {
    val fileProviderAuthority = "$applicationId.providers.FileProvider"
}
