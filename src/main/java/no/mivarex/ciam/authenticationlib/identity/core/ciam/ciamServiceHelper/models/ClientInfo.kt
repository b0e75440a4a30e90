/*
 * Bundles device and application details, plus an optional verifier, into one serializable value.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import kotlinx.serialization.Serializable

/**
 * Because verifier defaults to null, input without that field still decodes.
 */
@Serializable
data class ClientInfo(
    val device: Device,
    val application: ApplicationInfo,
    val verifier: String? = null,
)
