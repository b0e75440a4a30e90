/*
 * Subclasses WebView to enable JavaScript and scrollbars. During construction it installs its own
 * navigation client and chrome client, and the two setters forward redirect and terms callbacks to
 * those clients.
 */
package no.mivarex.ciam.authenticationlib.identity.core.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
class InternalWebView(context: Context?, attributeSet: AttributeSet?) : WebView(context!!, attributeSet) {


    /**
     * The lateinit fields have no initializers, so running configure before their declarations
     * leaves its assignments intact. Both are set before the constructor returns, so the setters
     * never reach an uninitialized field.
     */
    init {
        configure()
    }

    private lateinit var internalWebViewClient: InternalWebViewClient
    private lateinit var internalWebChromeClient: InternalWebChromeClient

    @Suppress("DEPRECATION")
    private fun configure() {
        this.settings.javaScriptEnabled=true
        this.isVerticalScrollBarEnabled=true
        this.isHorizontalScrollBarEnabled=true
        internalWebViewClient = InternalWebViewClient()
        internalWebChromeClient =InternalWebChromeClient()
        this.webViewClient=internalWebViewClient
        this.webChromeClient = internalWebChromeClient
    }

    fun setRedirectCallback(redirectWebViewCallback: RedirectWebviewCallback) {
        internalWebViewClient.setWebViewClientCallback(redirectWebViewCallback)
    }
    fun setTermsAndConditionsRedirectCallback(redirectTermsAndConditionsWebViewChromeClientCallback: RedirectTermsAndConditionsWebChromeClientCallback) {
        internalWebChromeClient.setRedirectTermsAndConditionsWebChromeClientCallback(redirectTermsAndConditionsWebViewChromeClientCallback)
    }
}
