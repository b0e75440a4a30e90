/*
 * Collects identifying facts about the Android device once, at construction, and hands them out as
 * a Device model. The init block fills every public var from Build constants, Settings and secure
 * storage, so getDevice and getName only read those cached values. The device id is persisted
 * through SecureSharedPreferences on first use, so later instances reuse the stored id instead of
 * deriving a new one.
 */
package no.mivarex.ciam.authenticationlib.identity.core.util

import android.content.Context
import android.os.Build
import android.provider.Settings
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.Device
import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptionLevel
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import java.util.Locale
import java.util.UUID

class DeviceInfoImpl(private val secureSharedPreferences: SecureSharedPreferences, private val context: Context) : DeviceInfo {

    override fun getDevice(): Device =
        Device(
            deviceId = id,
            name = deviceName,
            modelName = modelName,
            modelNumber = modelNumber,
            deviceType = deviceType,
            os = os,
            osVersion = osVersion,
            deviceManufacturer = manufacturer
        )
    var deviceName: String = ""
    var modelName: String = ""
    var modelNumber: String = ""
    var deviceType: String = ""
    var manufacturer: String = ""
    var os: String = ""
    var osVersion: String = ""
    var id: String = ""

    /**
     * Property initializers and init blocks run in source order, so this block must stay below the
     * vars; placed above them, the "" initializers would overwrite the values read here.
     */
    init {
        id = getDeviceId()
        deviceName = readDeviceName()
        modelName = readModel()
        modelNumber = readDevice()
        // deviceType and os both come from getOperatingSystemName, so they always hold the same
        // value.
        deviceType = getOperatingSystemName()
        manufacturer = readManufacturer()
        os = getOperatingSystemName()
        osVersion = readOsVersion()
    }


    /**
     * Derives and stores an id only when the store reports none. It then reads the id back from
     * the store rather than returning the local value, so callers get what was persisted.
     */
    private fun getDeviceId(): String {
        if (secureSharedPreferences.getDeviceId().isEmpty()) {
            // Derived from ANDROID_ID when available, otherwise random
            val deviceId = try {
                // The !! turns a null ANDROID_ID into an exception, which sends control to the
                // random branch.
                val settingsSecure = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
                // nameUUIDFromBytes gives a name-based UUID, so the same ANDROID_ID always yields
                // the same id string.
                UUID.nameUUIDFromBytes(settingsSecure.toByteArray()).toString()
            } catch (e: Exception) {
                UUID.randomUUID().toString()
            }
            secureSharedPreferences.storeString(EncryptionLevel.DEVICE, "authlib.device_id", deviceId)
        }
        return secureSharedPreferences.getDeviceId()
    }

    private fun readDeviceName(): String {
        return try {
            // DEVICE_NAME can be unset; the !! then throws, and the catch falls back to a name
            // built from Build fields.
            Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)!!
        } catch (error: Exception) {
            getDefaultDeviceName()
        }
    }

    private fun readManufacturer(): String {
        return Build.MANUFACTURER
    }

    private fun readModel(): String {
        return Build.MODEL
    }

    private fun readDevice(): String {
        return Build.DEVICE

    }

    private fun getOperatingSystemName(): String {
        return "Android"
    }

    private fun readOsVersion(): String {
        // The API level number such as "34", not the release name.
        return Build.VERSION.SDK_INT.toString()
    }


    override fun getName(): String = deviceName

    companion object {
        /**
         * The contains check is case-sensitive. For example, manufacturer "samsung" with model
         * "SM-G991B" gives "samsung sm-g991b". A model that already holds the exact manufacturer
         * string is used alone. Locale.ENGLISH keeps lowercasing independent of the device locale.
         */
        fun getDefaultDeviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL

            return if (model.contains(manufacturer)) {
                model.lowercase(Locale.ENGLISH)
            } else {
                "$manufacturer $model".lowercase(Locale.ENGLISH)
            }
        }
    }

}
