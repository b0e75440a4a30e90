/*
 * Declares the shared sign-in state: the dynamically created client, the PKCE code and request,
 * and the well-known configuration, with hooks to save and restore that state through an Android
 * Bundle.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper

import android.os.Bundle

import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PkceRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.WellKnownConfiguration

interface AuthStateManager {

    /**
     * Dynamically created client property
     */
    var dynamicallyCreatedClient: String

    /**
     * PKCE helpers
     */
    var code: String
    var pkceRequest: PkceRequest
    var wellKnownConfiguration: WellKnownConfiguration
    fun hasWellKnownConfiguration(): Boolean

    /**
     * State helpers
     */
    fun saveState(outState: Bundle)
    /**
     * Reads back what saveState wrote.
     */
    fun restoreState(savedInstanceState: Bundle)
}
