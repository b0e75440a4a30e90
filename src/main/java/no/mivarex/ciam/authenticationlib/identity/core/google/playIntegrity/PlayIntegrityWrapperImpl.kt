/*
 * Requests a Play Integrity token for one nonce, suspending until the result is available.
 */
package no.mivarex.ciam.authenticationlib.identity.core.google.playIntegrity

import android.content.Context
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.asDeferred

class PlayIntegrityWrapperImpl(private val authenticationLibConfig: AuthenticationLibConfig) : PlayIntegrityWrapper {
    override suspend fun requestIntegrityToken(context : Context, nonce: String) : IntegrityTokenResponse {
        // The request carries the caller's nonce and the cloud project number from the library's
        // app config.
        val request = IntegrityTokenRequest.builder()
                .setNonce(nonce)
                .apply { setCloudProjectNumber(authenticationLibConfig.appConfig.cloudProjectNumber) }
                .build()
        // A new integrity manager is made from the given context on every call. The returned task
        // is turned into a Deferred and awaited, so a failed task surfaces as this call's failure.
        return IntegrityManagerFactory.create(context).requestIntegrityToken(request).asDeferred().await()
    }
}
