/*
 * Gathers the host app's package name, version name, a fixed SDK version and an installation ID
 * once, at construction. It then copies these, with a push token, into each ApplicationInfo. The
 * installation ID is created the first time one is needed and stored with device-level encryption,
 * so later instances reuse it.
 */
package no.mivarex.ciam.authenticationlib.identity.core.util

import android.content.Context
import android.content.pm.PackageManager
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.ApplicationInfo
import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptionLevel
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import java.util.UUID

class AppInfoImpl internal constructor(
    private val context: Context,
    private val secureSharedPreferences: SecureSharedPreferences
) : AppInfo {
    var bundleId: String = ""
    var clientApplicationVersion: String = ""
    var sdkVersion: String = ""
    var installationId: String = ""

    /**
     * Each reader runs only once. The values are public vars, so any later change shows up in
     * every ApplicationInfo built afterwards.
     */
    init {
        bundleId = readPackageName()
        clientApplicationVersion = readAppVersionName()
        sdkVersion = fetchSdkVersion()
        installationId = getOrCreateInstallationId()
    }

    private fun fetchSdkVersion(): String = "6.3.0"

    private fun readPackageName() = context.packageName

    private fun readAppVersionName(): String {
        // A null versionName becomes an empty string.
        return context.packageManager
            .getPackageInfo(readPackageName(), PackageManager.GET_ACTIVITIES)
            .versionName ?: ""
    }

    private fun getOrCreateInstallationId(): String {
        // Writes a new ID only when none is stored. The result is then read back through
        // getInstallationId rather than taken from the UUID directly.
        if (secureSharedPreferences.getInstallationId().isEmpty()) {
            secureSharedPreferences.storeString(
                encryptionLevel = EncryptionLevel.DEVICE,
                key = "authlib.installation_id",
                value = UUID.randomUUID().toString().lowercase()
            )
        }
        return secureSharedPreferences.getInstallationId()
    }

    /**
     * Creates a newly allocated [ApplicationInfo] containing the client application information with the current push notification token
     *
     * @param notificationToken push notification token
     * @return [ApplicationInfo]
     */
    override fun createApplicationInfo(notificationToken: String): ApplicationInfo {
        return ApplicationInfo(
            bundleId,
            clientApplicationVersion,
            sdkVersion,
            installationId,
            notificationToken
        )
    }
}
