/*
 * Loads the URI passed in the intent extras into an InternalWebView and turns the outcome into a
 * BiometricContract status result. Three callbacks handle the outcomes: error, code received and
 * terms-and-conditions redirect. Each one sets redirected, puts a status under the shared status
 * extra key, sets RESULT_OK and finishes. A coroutine launched in onCreate also sets a
 * BiometricTimeout status after 15 seconds. Because the result code is always RESULT_OK, the
 * caller tells outcomes apart only by the status extra.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.biometric

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import identity.contract.BiometricContract
import app.flow.screens.LayoutIds
import identity.errors.NavActionIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.mivarex.ciam.authenticationlib.identity.core.webview.InternalWebView
import no.mivarex.ciam.authenticationlib.identity.core.webview.RedirectTermsAndConditionsWebChromeClientCallback
import no.mivarex.ciam.authenticationlib.identity.core.webview.RedirectWebviewCallback
import strings.StringLookup
import java.util.concurrent.TimeUnit

internal class BiometricWebViewActivity : AppCompatActivity() {

    /**
     * Set to true by each web view callback; the timeout coroutine resets it to false.
     */
    private var redirected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_biometric_web_view)

        // Null when the extra is missing, in which case no page is loaded.
        val uri: Uri? = intent.extras?.getParcelable<Uri>("no.mivarex.ciam.authenticationlib.identity.ui.contract.URL")

        // The !! throws if the layout has no view with this id.
        val webView: InternalWebView = findViewById<InternalWebView>(NavActionIds.web_view)!!
        webView.setRedirectCallback(
            object : RedirectWebviewCallback {
                // The failure reason string is passed through inside BiometricRedirectFailed.
                override fun onError(reason: String) {
                    redirected = true

                    val metadata = Intent()
                    metadata.putExtra(
                        "no.mivarex.ciam.authenticationlib.identity.ui.contract.status",
                        BiometricContract.BiometricStatus.BiometricRedirectFailed(reason)
                    )
                    setResult(RESULT_OK, metadata)
                    finish()
                }

                // This parameter shadows the outer uri, so the success status carries the URI
                // given by the web view, not the one that was loaded.
                override fun onCodeReceived(uri: Uri) {
                    redirected = true

                    val metadata = Intent()
                    metadata.putExtra(
                        "no.mivarex.ciam.authenticationlib.identity.ui.contract.status",
                        BiometricContract.BiometricStatus.BiometricRedirectSuccess(uri)
                    )
                    setResult(RESULT_OK, metadata)
                    finish()
                }
            }
        )
        webView.setTermsAndConditionsRedirectCallback(
            object : RedirectTermsAndConditionsWebChromeClientCallback {
                // A terms-and-conditions redirect is reported to the caller as BiometricCancelled.
                override fun onRedirect() {
                    redirected = true

                    val metadata = Intent()
                    metadata.putExtra(
                        "no.mivarex.ciam.authenticationlib.identity.ui.contract.status",
                        BiometricContract.BiometricStatus.BiometricCancelled
                    )
                    setResult(RESULT_OK, metadata)
                    finish()
                }
            }
        )

        // The web view stays hidden, so the page loads without being shown; only the callbacks
        // produce an outcome.
        webView.visibility = View.GONE
        if (uri != null) {
            webView.loadUrl(uri.toString())
        }

        // Reports a timeout result after 15 seconds.
        lifecycleScope.launch(Dispatchers.IO) {
            // 15 seconds converts to 15,000 milliseconds.
            val millis = TimeUnit.SECONDS.toMillis(15L)
            delay(millis)

            if (redirected) {
                redirected = false
            }
            val metadata = Intent()
            metadata.putExtra(
                "no.mivarex.ciam.authenticationlib.identity.ui.contract.status",
                BiometricContract.BiometricStatus.BiometricTimeout
            )
            setResult(RESULT_OK, metadata)
            finish()
        }
    }
}
