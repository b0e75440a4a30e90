/*
 * Exposes the library's secure settings store: generic writes of strings and booleans at a chosen
 * EncryptionLevel, clearing of one level or both, and typed accessors for fixed entries such as
 * ids, tokens, names, flags and the last strong-auth date. Getters return non-null values. The
 * launch mode has its own set, get and clear trio, so the stored mode can be saved before a flow
 * and read back or dropped later.
 */
package no.mivarex.ciam.authenticationlib.identity.core.encryption

import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode
import java.time.LocalDate

interface SecureSharedPreferences {

    fun storeString(encryptionLevel: EncryptionLevel, key: String, value: String)
    fun storeBoolean(encryptionLevel: EncryptionLevel, key: String, value: Boolean)
    fun clearAll()
    fun clearLevel(encryptionLevel: EncryptionLevel)
    fun isBootstrapCompleted(): Boolean

    fun isForceWebview(): Boolean
    fun setForceWebview(forceWebview: Boolean)
    fun getClientId(): String
    fun getInstallationId(): String
    fun getDeviceId(): String
    fun getIdToken(): String
    fun getAccessToken(): String
    fun getRefreshToken(): String
    fun getSessionId(): String
    fun getFirstName(): String
    fun getLastName(): String
    fun getLastStrongAuthDate(): LocalDate
    fun getLongLivedToken(): String
    fun getCachedPinStatus(): String
    fun isBimAuthenticated(): Boolean
    fun isBiometricEnabled(): Boolean

    fun setLaunchMode(launchMode: LaunchMode)
    fun getLaunchMode(): LaunchMode
    fun clearLaunchMode()
}
