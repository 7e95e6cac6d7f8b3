/*
 * Plain update values: a saved APK's path, time and version, and a version-check query.
 */
package be.evvaria.distribution.android.domain.value

data class APKFileValue(val urlPath: String, val createdAt: Long, val versionCode: Int)

data class CheckForNewVersionValue(val appId: String, val currentVersion: Int)
