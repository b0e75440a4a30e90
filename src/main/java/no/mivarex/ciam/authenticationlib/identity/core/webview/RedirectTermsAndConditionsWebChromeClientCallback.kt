/*
 * Notified once, by InternalWebChromeClient, when a page with "/tnc/index" in its URL loads.
 */
package no.mivarex.ciam.authenticationlib.identity.core.webview

interface RedirectTermsAndConditionsWebChromeClientCallback {
    fun onRedirect()
}
