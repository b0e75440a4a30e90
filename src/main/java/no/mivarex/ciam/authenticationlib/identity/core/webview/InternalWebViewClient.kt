/*
 * Intercepts every navigation in the WebView and treats it as the end of an authorization
 * redirect. Both overloads route to handleRedirectUri, which reads the query parameters and then
 * reports either an error or the URI carrying the code to the RedirectWebviewCallback. The method
 * returns true on every path, so the WebView never loads any URL itself. When no callback is set,
 * the outcome is dropped.
 */
package no.mivarex.ciam.authenticationlib.identity.core.webview

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import log.Logger
import strings.StringLookup

class InternalWebViewClient : WebViewClient() {

    private var webViewClientCallback: RedirectWebviewCallback? = null

    fun setWebViewClientCallback(webViewClientCallback: RedirectWebviewCallback?) {
        this.webViewClientCallback = webViewClientCallback
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        resourceRequest: WebResourceRequest?
    ): Boolean {
        return handleRedirectUri(resourceRequest?.url)
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean {
        return handleRedirectUri(Uri.parse(url))
    }

    private fun handleRedirectUri(uri: Uri?): Boolean {
        // The query may carry the authorization code, so it is left out of the log
        Logger.log(StringLookup.get(7762) + uri?.buildUpon()?.clearQuery()?.build())
        if (uri == null) {
            webViewClientCallback?.onError("URL was empty")
        } else {
            val params: Set<String> = uri.queryParameterNames
            val hasCode = params.contains("code")
            val hasError = params.contains("error")
            val hasErrorDescription = params.contains("error_description")
           // Error parameters take priority over a code, and either name alone is enough. The
           // message comes from error_description, so "?error=access_denied" alone reports the
           // string "null".
           if (hasError || hasErrorDescription) {
               val error = uri.getQueryParameter("error")
               val errorDescription = uri.getQueryParameter("error_description")
               webViewClientCallback?.onError(errorDescription.toString())
               return true
            }

            // For example, a redirect with only "?state=x" reports "Missing Code". Anything with a
            // code and no error parameter is passed on whole.
            if (!hasCode) {
                webViewClientCallback?.onError("Missing Code")
                return true
            }
            webViewClientCallback?.onCodeReceived(uri)

        }
        return true
    }
}
