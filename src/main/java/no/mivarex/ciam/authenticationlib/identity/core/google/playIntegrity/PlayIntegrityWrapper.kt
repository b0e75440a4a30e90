/*
 * Suspending seam for requesting a Play Integrity token bound to a nonce.
 */
package no.mivarex.ciam.authenticationlib.identity.core.google.playIntegrity

import android.content.Context
import com.google.android.play.core.integrity.IntegrityTokenResponse

interface PlayIntegrityWrapper {
    suspend fun requestIntegrityToken(context : Context, nonce: String) : IntegrityTokenResponse
}
