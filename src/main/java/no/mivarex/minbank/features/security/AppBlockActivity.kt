/*
 * Shows a Compose block screen built from the block-app configuration that the view model
 * supplies, with text language chosen by whether the device context is Norwegian. The primary
 * button turns a non-null URL into an intent, starts it and finishes this activity, while the
 * continue callback does nothing.
 */
package no.mivarex.minbank.features.security

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ciam.login.SamlWebLauncher
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.util.LocaleHelper
import strings.StringLookup

@AndroidEntryPoint
class AppBlockActivity : AppBlockHiltActivity() {
    @Inject
    lateinit var samlWebLauncher: SamlWebLauncher

    private val viewModel: AppBlockViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per creation and passed down as a plain value, so the locale is not checked
        // again while the screen recomposes.
        val isNorwegian = LocaleHelper.INSTANCE.isNorwegianContext(this)
        setContent {
            EufemiaTheme(overlayType = OverlayType.STANDARD) {
                AppBlockScreen(
                    blockAppData = viewModel.constantBlockApp,
                    isNorwegian = isNorwegian,
                    primaryButtonClicked = { url ->
                        url?.let { Uri.parse(it) }?.also { uri ->
                            val intent = Intent(StringLookup.get(7837), uri)
                            startActivity(intent)
                            // Finishing happens only inside the also block, so a null URL leaves
                            // the user on the block screen.
                            finish()
                        }
                    },
                    continueButton = {
                        /* Not used */
                    },
                )
            }
        }
    }
}
