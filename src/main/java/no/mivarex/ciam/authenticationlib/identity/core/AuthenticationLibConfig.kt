/*
 * Groups the per-feature settings given to the authentication library. SSO, debug and consent
 * settings are nullable and may be left out.
 */
package no.mivarex.ciam.authenticationlib.identity.core

data class AuthenticationLibConfig(
    val bootstrapConfig: BootstrapConfig,
    val bankidConfig: BankIdConfig,
    val biometricConfig: BiometricConfig,
    val transactionApprovalConfig: TransactionApprovalConfig,
    val pinConfig: PinConfig,
    val appConfig: AppConfig,
    val longLivedTokenConfig: LongLivedTokenConfig,
    val ssoConfig: SsoConfig?,
    val debugConfig: AuthenticationLibDebugConfig?,
    val consentConfig: ConsentConfig?
)
