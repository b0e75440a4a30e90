package urls

import app.auth.config.AccountsSettingsComponent
import app.ui2.Base64Prefixer

/**
 * The callback address an external provider returns to after a payment's authorisation: the URL encoded
 * with the current environment's account-settings prefix (android.util.Base64 flags), as the domestic
 * payment builds its own (PaymentFlowViewModel.getExternalPayment calls it).
 */
fun buildCallbackUrl(url: String, environment: AccountsSettingsComponent, flags: Int): String =
    Base64Prefixer.encodeWithPrefix(url, environment, flags)
