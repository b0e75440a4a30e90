package encoding

import app.auth.config.AccountsSettingsComponent
import app.ui2.Base64Prefixer

/** Written from its caller (TalteZoAppRedirectionFactory): the URL in Base64 (no wrap) behind the accounts settings' prefix, as Base64Prefixer does it. */
fun String.encodeWithPrefix(awsConfig: AccountsSettingsComponent): String =
    Base64Prefixer.encodeWithPrefix(this, awsConfig, android.util.Base64.NO_WRAP)
