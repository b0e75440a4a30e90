/*
 * A module-internal serializable wrapper around one string, which is encoded under the key blob.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent.appswitch

import kotlinx.serialization.Serializable

@Serializable
internal data class AppSwitchConsentRequest(val blob: String)
