package app.auth.config

import no.mivarex.ciam.authenticationlib.identity.core.AppConfig
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibDebugConfig
import no.mivarex.ciam.authenticationlib.identity.core.BankIdConfig
import no.mivarex.ciam.authenticationlib.identity.core.BiometricConfig
import no.mivarex.ciam.authenticationlib.identity.core.BootstrapConfig
import no.mivarex.ciam.authenticationlib.identity.core.ConsentConfig
import no.mivarex.ciam.authenticationlib.identity.core.LongLivedTokenConfig
import no.mivarex.ciam.authenticationlib.identity.core.PinConfig
import no.mivarex.ciam.authenticationlib.identity.core.SsoConfig
import no.mivarex.ciam.authenticationlib.identity.core.TransactionApprovalConfig

/**
 * Centralised description of all authentication-related configuration
 */
data class AuthenticationConfig(
    val bootstrapConfig: BootstrapConfig,
    val bankIdConfig: BankIdConfig,
    val biometricConfig: BiometricConfig,
    val transactionApprovalConfig: TransactionApprovalConfig,
    val pinConfig: PinConfig,
    val longLivedTokenConfig: LongLivedTokenConfig,
    val appConfig: AppConfig,
    val ciamEndpointUrl: String,
    val ssoConfig: SsoConfig,
    val debugConfig: AuthenticationLibDebugConfig,
    val consentConfig: ConsentConfig = ConsentConfig(
        "ciam.approval.decoupled:read",
        "ciam.approval.decoupled:write",
        "ciam.approval.decoupled.app2app:read",
        "ciam.approval.decoupled.app2app:write"
    )
)
