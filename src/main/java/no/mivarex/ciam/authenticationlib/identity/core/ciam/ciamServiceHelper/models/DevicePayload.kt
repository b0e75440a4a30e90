/*
 * Pairs application details with device details in one serializable body.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import kotlinx.serialization.Serializable

@Serializable
data class DevicePayload(
    val application: ApplicationInfo,
    val device: Device
)
