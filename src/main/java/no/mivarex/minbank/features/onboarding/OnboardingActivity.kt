/*
 * Shows the onboarding screen in a forms-themed Compose tree and wires its three buttons. Continue
 * records a preference flag and hands over to the identity login flow. The two BankID buttons open
 * a link taken from the view model, picked by locale. The injected provider supplies the screen
 * content, so this activity only routes actions. Link opening goes through one helper that shows a
 * snackbar when no app can handle the intent.
 */
package no.mivarex.minbank.features.onboarding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import app.constants2.SlotConstants
import javax.inject.Inject
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLauncherHelper
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.common.util.LocaleHelper
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import strings.StringLookup
import theme2.ThemeServiceHolder

class OnboardingActivity : BaseOnboardingActivity() {
    private val viewModel: OnboardingViewModel by viewModels()

    @Inject
    lateinit var onboardingContentProvider: OnboardingServiceProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContent so the Compose tree picks up the forms style.
        val globalTheme = ThemeServiceHolder.INSTANCE.getService().getStyleRes(Flow.FORMS)
        setTheme(globalTheme)
        // This is read once at creation and captured by the button lambdas, so a locale change
        // only takes effect when the activity is recreated.
        val isNorwegianContext = LocaleHelper.INSTANCE.isNorwegianContext(this)

        setContent {
            EufemiaTheme(overlayType = OverlayType.FORMS) {
                // In the continue callback, apply writes the preference asynchronously, and finish
                // removes onboarding from the back stack so pressing back after login starts does
                // not return here.
                OnboardingScreen(
                    content = { modifier, onContinue, onBecomeCustomer ->
                        onboardingContentProvider.provideService().Content(modifier, onContinue, onBecomeCustomer)
                    },
                    onContinueButton = {
                        getAppPreferences().edit().putBoolean(StringLookup.get(2860), false).apply()
                        val intent =
                            IdentityLauncherHelper.createLaunchIntent(
                                this,
                                LaunchMode.LoginOptions(),
                            )
                        startActivity(intent)
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        finish()
                    },
                    onWithBankIdButton = {
                        val url =
                            if (isNorwegianContext) {
                                // A Norwegian context takes the nb text, otherwise en. A null
                                // result or a missing field becomes an empty string before being
                                // opened.
                                viewModel.getBankIdTitle()?.nb.orEmpty()
                            } else {
                                viewModel.getBankIdTitle()?.en.orEmpty()
                            }
                        openUrl(url)
                    },
                    onWithoutBankIdButton = {
                        val url =
                            if (isNorwegianContext) {
                                viewModel.getBankIdDescription()?.nb.orEmpty()
                            } else {
                                viewModel.getBankIdDescription()?.en.orEmpty()
                            }
                        openUrl(url)
                    },
                )
            }
        }
    }

    private fun openUrl(url: String) {
        try {
            // Only ActivityNotFoundException is caught. The fallback snackbar uses
            // LENGTH_INDEFINITE, so it stays until the user dismisses it.
            startActivity(Intent(StringLookup.get(5072), Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            PopUpPresenter.showInActivity(
                this,
                    SnackBarData(
                        message = getString(SlotConstants.openUrlErrorMessage),
                        length = Snackbar.LENGTH_INDEFINITE,
                        positiveButton = TextParcel(getString(SlotConstants.openUrlErrorButton)),
                    ),
                DialogConfig(),
            )
        }
    }
}
