package no.mivarex.ciam.authenticationlib.identity.core.util

import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.Device

/**
 * Implementations describe the device the app runs on, as a Device or a name.
 */
interface DeviceInfo {
    /**
     * Creates a [Device] describing this device
     *
     * @return [Device]
     */
    fun getDevice(): Device

    /**
     * Returns the name of this device
     *
     * @return [String]
     */
    fun getName(): String
}
