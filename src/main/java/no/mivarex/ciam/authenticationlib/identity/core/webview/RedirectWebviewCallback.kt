/*
 * Receives the redirect outcome: an error message, or the URI carrying the code.
 */
package no.mivarex.ciam.authenticationlib.identity.core.webview

import android.net.Uri

interface RedirectWebviewCallback {
    fun onError(message: String)
    fun onCodeReceived(uri: Uri)
}
