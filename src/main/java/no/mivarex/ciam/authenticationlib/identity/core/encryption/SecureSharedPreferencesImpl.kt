/*
 * Maps named settings onto fixed preference keys, each tied to the USER or DEVICE level, on top of
 * EncryptedSharedPreferencesWrapper. Typed getters go through getStringValue and getBooleanValue,
 * so an absent entry reads as an empty string or false. LaunchMode is flattened into one prefixed
 * string with delimiter-separated fields on write and parsed back by that prefix on read, so
 * getLaunchMode needs a prior setLaunchMode or it throws. The Boolean results of the wrapper's
 * writes and clears are dropped.
 */
package no.mivarex.ciam.authenticationlib.identity.core.encryption

import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.text.ParseException
import java.time.LocalDate

internal class SecureSharedPreferencesImpl(
    private val encryptedSharedPreferencesWrapper: EncryptedSharedPreferencesWrapper
) : SecureSharedPreferences {

    /**
     * Field separator in the stored launch-mode string; LoginOptions(true, false) is stored as
     * "LOGIN//|true//|false".
     */
    private val delimiter = "//|"

    /**
     * Clears USER, then DEVICE; each Boolean result is ignored, so a failed first clear does not
     * stop the second.
     */
    override fun clearAll() {
        encryptedSharedPreferencesWrapper.clear(encryptionLevel = EncryptionLevel.USER)
        encryptedSharedPreferencesWrapper.clear(encryptionLevel = EncryptionLevel.DEVICE)
    }

    /**
     * Clearing USER keeps DEVICE entries such as the installation id, device id, session id and
     * force-webview flag.
     */
    override fun clearLevel(encryptionLevel: EncryptionLevel) {
        encryptedSharedPreferencesWrapper.clear(encryptionLevel = encryptionLevel)
    }

    /**
     * The wrapper's commit result is not passed on, so callers cannot tell whether the write
     * succeeded.
     */
    override fun storeString(encryptionLevel: EncryptionLevel, key: String, value: String) {
        encryptedSharedPreferencesWrapper.putString(
            encryptionLevel = encryptionLevel,
            key = key,
            value = value
        )
    }

    override fun storeBoolean(encryptionLevel: EncryptionLevel, key: String, value: Boolean) {
        encryptedSharedPreferencesWrapper.putBoolean(
            encryptionLevel = encryptionLevel,
            key = key,
            value = value
        )
    }

    /**
     * Kept at USER level, so clearLevel(USER) or clearAll makes this read false again.
     */
    override fun isBootstrapCompleted(): Boolean {
        return getBooleanValue(
            encryptionLevel = EncryptionLevel.USER,
            key = "authlib.bootstrap_completed"
        )
    }

    /**
     * Kept at DEVICE level, so it survives clearLevel(USER).
     */
    override fun isForceWebview(): Boolean {
        return getBooleanValue(
            encryptionLevel = EncryptionLevel.DEVICE,
            key = "authlib.force_webview"
        )
    }

    override fun setForceWebview(forceWebview: Boolean) {
        storeBoolean(
            encryptionLevel = EncryptionLevel.DEVICE,
            key = "authlib.force_webview",
            value = forceWebview
        )
    }

    override fun getClientId(): String {
        return getStringValue(
            encryptionLevel = EncryptionLevel.USER,
            key = "authlib.client_id"
        )
    }

    override fun getInstallationId(): String {
        return getStringValue(
            encryptionLevel = EncryptionLevel.DEVICE,
            key = "authlib.installation_id"
        )
    }

    override fun getDeviceId(): String {
        return getStringValue(
            encryptionLevel = EncryptionLevel.DEVICE,
            key = "authlib.device_id"
        )
    }

    override fun getIdToken(): String {
        return getStringValue(
            encryptionLevel = EncryptionLevel.USER,
            key = "authlib.id_token"
        )
    }

    override fun getAccessToken(): String {
        return getStringValue(
            encryptionLevel = EncryptionLevel.USER,
            key = "authlib.access_token"
        )
    }

    override fun getRefreshToken(): String {
        return getStringValue(
            encryptionLevel = EncryptionLevel.USER,
            key = "authlib.refresh_token"
        )
    }

    /**
     * Unlike the tokens, the session id sits at DEVICE level, so clearing USER keeps it.
     */
    override fun getSessionId(): String {
        return getStringValue(
            encryptionLevel = EncryptionLevel.DEVICE,
            key = "authlib.session_id"
        )
    }

    override fun getFirstName(): String {
        return getStringValue(
            encryptionLevel = EncryptionLevel.USER,
            key = "authlib.user.firstname"
        )
    }

    override fun getLastName(): String {
        return getStringValue(
            encryptionLevel = EncryptionLevel.USER,
            key = "authlib.user.lastname"
        )
    }

    /**
     * The date is stored as an epoch-day count in a string: 1970-01-02 is "1". A stored value that
     * is not a whole number makes toLong throw NumberFormatException.
     */
    override fun getLastStrongAuthDate(): LocalDate {
        val lastStrongAuthDateString = getStringValue(
            encryptionLevel = EncryptionLevel.USER,
            key = "authlib.last_strong_auth_epoch"
        )
        // If not set, set and return date of today.
        return if (lastStrongAuthDateString.isNotEmpty()) {
            LocalDate.ofEpochDay(lastStrongAuthDateString.toLong())
        } else {
            // LocalDate.now() takes the date from the system clock in the default time zone.
            val today = LocalDate.now()
            // Saving today means later calls return this first-read date, not the current date,
            // until the entry is overwritten or cleared.
            storeString(
                encryptionLevel = EncryptionLevel.USER,
                key = "authlib.last_strong_auth_epoch",
                value = today.toEpochDay().toString()
            )
            today
        }
    }

    override fun getLongLivedToken(): String {
        return getStringValue(
            encryptionLevel = EncryptionLevel.USER,
            key = "authlib.long_lived_token"
        )
    }

    override fun getCachedPinStatus(): String {
        return getStringValue(
            encryptionLevel = EncryptionLevel.USER,
            key = "authlib.cached_pin_status"
        )
    }

    override fun isBimAuthenticated(): Boolean {
        return getBooleanValue(
            encryptionLevel = EncryptionLevel.USER,
            key = "authlib.bim_authenticated"
        )
    }

    override fun isBiometricEnabled(): Boolean {
        return getBooleanValue(
            encryptionLevel = EncryptionLevel.USER,
            key = "authlib.biometric_enabled"
        )
    }

    override fun setLaunchMode(launchMode: LaunchMode) {
        // The when has no else branch, so it must cover every LaunchMode case; a new case needs a
        // branch here and a matching prefix in getLaunchMode.
        val launchModeString = when (launchMode) {
            is LaunchMode.LoginOptions -> {
                "LOGIN${delimiter}${launchMode.autoSelectAuthMethod}${delimiter}${launchMode.redirectAfterLoginSuccess}"
            }

            is LaunchMode.DefaultMode -> {
                "REAUTH"
            }

            is LaunchMode.ConsentApproval -> {
                // Approval modes are stored as their prefix, the delimiter, then JSON from
                // kotlinx.serialization's default Json.
                val serializedObject = Json.encodeToString<LaunchMode.ConsentApproval>(
                    launchMode
                )
                "CONSENTAPPROVAL${delimiter}${serializedObject}"
            }

            is LaunchMode.TransactionApproval -> {
                val serializedObject = Json.encodeToString<LaunchMode.TransactionApproval>(
                    launchMode
                )
                "TRANSACTIONAPPROVAL${delimiter}${serializedObject}"
            }
        }
        // Goes straight to the wrapper at USER level, so clearLevel(USER) also removes it.
        encryptedSharedPreferencesWrapper.putString(
            encryptionLevel = EncryptionLevel.USER,
            key = "authlib.authentication_launch_mode",
            value = launchModeString
        )
    }

    override fun getLaunchMode(): LaunchMode {
        // With nothing stored, the empty default falls through to the else branch below.
        val launchModeEntry = encryptedSharedPreferencesWrapper.getString(
            encryptionLevel = EncryptionLevel.USER,
            key = "authlib.authentication_launch_mode",
            defaultValue = ""
        )

        // Branches match on prefix; none of the four prefixes begins another one, so their order
        // does not change which branch is taken.
        return when {
            launchModeEntry.startsWith("LOGIN") -> {
                // "LOGIN//|true//|false" splits into ["LOGIN", "true", "false"]; an entry with
                // fewer fields throws IndexOutOfBoundsException, and toBoolean gives true only for
                // "true", ignoring case.
                val splittedString = launchModeEntry.split(delimiter)
                val autoSelectAuthMethod = splittedString[1].toBoolean()
                val redirectAfterLoginSuccess = splittedString[2].toBoolean()

                LaunchMode.LoginOptions(
                    autoSelectAuthMethod = autoSelectAuthMethod,
                    redirectAfterLoginSuccess = redirectAfterLoginSuccess
                )
            }

            launchModeEntry.startsWith("REAUTH") -> {
                LaunchMode.DefaultMode
            }

            launchModeEntry.startsWith("CONSENTAPPROVAL") -> {
                val splittedString = launchModeEntry.split(delimiter)
                // Index 1 holds the text between the first and second delimiter, which is the JSON
                // for an entry written by setLaunchMode.
                val serializedObject = splittedString[1]

                Json.decodeFromString<LaunchMode.ConsentApproval>(
                    serializedObject
                )
            }

            launchModeEntry.startsWith("TRANSACTIONAPPROVAL") -> {
                val splittedString = launchModeEntry.split(delimiter)
                val serializedObject = splittedString[1]

                Json.decodeFromString<LaunchMode.TransactionApproval>(
                    serializedObject
                )
            }

            else -> {
                // Reached for an empty entry (never set, or removed by clearLaunchMode) or an
                // unknown prefix; the error offset is always 0.
                throw ParseException("Could not parse LaunchMode.", 0)
            }
        }
    }

    /**
     * After this, getLaunchMode throws ParseException until setLaunchMode runs again.
     */
    override fun clearLaunchMode() {
        encryptedSharedPreferencesWrapper.removeValue(
            encryptionLevel = EncryptionLevel.USER,
            key = "authlib.authentication_launch_mode"
        )
    }

    /**
     * Shared by the flag getters; the false default makes unset flags read as false.
     */
    fun getBooleanValue(encryptionLevel: EncryptionLevel, key: String) =
        encryptedSharedPreferencesWrapper.getBoolean(
            encryptionLevel = encryptionLevel,
            key = key,
            defaultValue = false
        )

    /**
     * Shared by the string getters; getLastStrongAuthDate relies on the empty default to tell that
     * no date has been stored.
     */
    fun getStringValue(encryptionLevel: EncryptionLevel, key: String) =
        encryptedSharedPreferencesWrapper.getString(
            encryptionLevel = encryptionLevel,
            key = key,
            defaultValue = ""
        )

}
