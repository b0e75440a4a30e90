/*
 * Logs WebView console messages, progress and titles. It also fires a callback the first time a
 * page whose URL contains "/tnc/index" reports progress. onProgressChanged is called many times
 * per load, and alreadyDidRedirect limits the callback to a single call per client.
 */
package no.mivarex.ciam.authenticationlib.identity.core.webview

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import log.Logger
import strings.StringLookup

class InternalWebChromeClient: WebChromeClient() {
    private var redirectTermsAndConditionsWebChromeClientCallback: RedirectTermsAndConditionsWebChromeClientCallback? = null
    fun setRedirectTermsAndConditionsWebChromeClientCallback(redirectTermsAndConditionsWebChromeClientCallback: RedirectTermsAndConditionsWebChromeClientCallback?) {
        this.redirectTermsAndConditionsWebChromeClientCallback = redirectTermsAndConditionsWebChromeClientCallback
    }
    /**
     * Never reset, so later visits to the terms page through this client fire nothing.
     */
    private var alreadyDidRedirect = false

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        Logger.log(StringLookup.get(11443) + "$consoleMessage)")
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        Logger.log("onProgressChanged(view.url=${view?.url}, newProgress=$newProgress)")
        val url = view?.url
        // The flag is set even when no callback is registered, so a callback set afterwards never
        // hears about that first visit.
        if (url?.contains("/tnc/index") == true && !alreadyDidRedirect) {
            alreadyDidRedirect = true
            redirectTermsAndConditionsWebChromeClientCallback?.onRedirect()
        }
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        Logger.log("onReceivedTitle(title=$title)")
        super.onReceivedTitle(view, title)
    }
}
