package no.mivarex.ciam.authenticationlib.identity.ui.view.customtab

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import app.base.BaseActivity
import app.constants.DimenResources
import log.Logger
import viewbinding.ImageButtonsBinding
import viewbinding.WebViewBinding
import strings.StringLookup

/**
 * A WebView fallback Activity for when the Custom Tabs cannot be used.
 *
 * This Activity opens a given URL in a WebView and adds a simple toolbar at the top showing the
 * host of the current page.
 *
 * The launch URL must use https, and when trusted origins are given, the host must be one of them.
 */
internal class WebViewFallbackActivity : BaseActivity() {

    private var launchUri : Uri? = null

    private var trustedOrigins : ArrayList<String>? = null

    private var urlBarBinding : ImageButtonsBinding? = null

    override fun createBinding(): WebViewBinding = WebViewBinding.inflate(layoutInflater)

    private val webViewBinding: WebViewBinding
        get() = binding as WebViewBinding

    /**
     * The url bar is laid over the top of the page, so the web view starts below it.
     */
    private fun applyToolbar(dimen: Int) {
        val params = webViewBinding.webView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = resources.getDimensionPixelSize(dimen)
        webViewBinding.webView.layoutParams = params
    }

    @SuppressLint("SetJavaScriptEnabled", "RequiresFeature")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchUri = intent.getParcelableExtra("launch_uri")
        trustedOrigins = intent.getStringArrayListExtra("extra_trusted_origins")
        if ("https" != launchUri?.scheme) {
            Toast.makeText(this, "Url scheme must be 'https'", Toast.LENGTH_LONG).show()
            finish()
        }
        checkTrustedOrigin(trustedOrigins, launchUri?.let { Uri.parse(launchUri.toString()).host })
        // A rejected launch URL is never loaded.
        if (isFinishing) return

        urlBarBinding = ImageButtonsBinding.inflateInto(layoutInflater, webViewBinding.root)
        applyToolbar(dimen = DimenResources.toolbar)

        // swap in restored view state.
        savedInstanceState?.let { bundle ->
            // restore WebView state only
            webViewBinding.webView.restoreState(bundle)
            return
        }
        // if no restored instance state, load the url preset.
        webViewBinding.webView.clearCache(true)
        webViewBinding.webView.clearHistory()

        webViewBinding.webView.webViewClient = createWebViewClient()

        webViewBinding.webView.settings.configureWebSettings()

        if (WebViewFeature.isFeatureSupported(WebViewFeature.START_SAFE_BROWSING))
            WebViewCompat.startSafeBrowsing(applicationContext) { _ ->
                webViewBinding.webView.loadUrl(launchUri.toString())
                launchUri?.host?.let { urlBarBinding?.run { textView.text = it } }
            }
        else
            webViewBinding.webView.loadUrl(launchUri.toString())
    }

    private fun checkTrustedOrigin(trustedOriginsNullable: ArrayList<String>?, host:String?){
        val trustedOrigins = trustedOriginsNullable ?: emptyList()
        if(trustedOrigins.isEmpty() || trustedOrigins.contains(host)){
            // All inside trust domain, all is good
        }else{
            Logger.d(StringLookup.a(14926) + host)
            Toast.makeText(this, "URL is not in trusted origins", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    private fun WebSettings.configureWebSettings() {
        javaScriptEnabled = true
        domStorageEnabled = true
        databaseEnabled = true
    }

    private fun createWebViewClient() = object : WebViewClientCompat(){

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            val host = Uri.parse(url).host
            if(host != null)  urlBarBinding?.textView?.text = host
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            return if (!URLUtil.isValidUrl(url)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view.context.startActivity(intent)
                true
            } else {
                val host = Uri.parse(url).host
                checkTrustedOrigin(trustedOrigins, host)
                // Allow navigation if the host is in the trusted origin
                isFinishing
            }
        }

        override fun onSafeBrowsingHit(
            view: WebView,
            request: WebResourceRequest,
            threatType: Int,
            callback: SafeBrowsingResponseCompat
        ) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY)) {
                callback.backToSafety(true)
                Toast.makeText(view.context, "Unsafe web page blocked.", Toast.LENGTH_LONG).show()
                finish()
            }
        }

        override fun onRenderProcessGone(
            view: WebView,
            detail: RenderProcessGoneDetail
        ): Boolean {
            // Get the parent of the WebView
            val parentView = view.parent as ViewGroup

            // Remove the WebView from its parent
            parentView.removeView(view)

            // Destroy the WebView to free resources
            view.destroy()

            // Add a new WebView in its place, with its id and layout, and bind it
            parentView.addView(WebView(view.context).apply { id = view.id; layoutParams = view.layoutParams })
            binding = WebViewBinding.bind(parentView)

            // Set up the bound WebView again
            webViewBinding.webView.webViewClient = this
            webViewBinding.webView.settings.configureWebSettings()

            Toast.makeText(view.context, "Recovering from crash", Toast.LENGTH_LONG).show()
            webViewBinding.webView.loadUrl(launchUri.toString())

            return true // Indicates that the app has handled the renderer crash
        }
    }

    override fun onPause() {
        super.onPause()
        webViewBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webViewBinding.webView.onResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webViewBinding.webView.canGoBack()) {
            webViewBinding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webViewBinding.webView.saveState(outState)
    }

    companion object

}
