/*
 * Maps each LaunchMode variant to an explicit Intent for one of the library's activities, and
 * attaches that variant's fields as extras under fully qualified string keys. The function only
 * builds the Intent, so the caller must start it. The receiving activities have to read these same
 * literal keys, which means renaming a key here breaks the hand-off without any compile error.
 */
package no.mivarex.ciam.authenticationlib.identity.core

import android.content.Context
import android.content.Intent

import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode
import no.mivarex.ciam.authenticationlib.identity.ui.LoginActivity
import no.mivarex.ciam.authenticationlib.identity.ui.view.biometric.BiometricAuthTransparentActivity
import no.mivarex.ciam.authenticationlib.identity.ui.view.consent.ConsentApprovalActivity
import no.mivarex.ciam.authenticationlib.identity.ui.view.reauth.ReauthActivity
import no.mivarex.ciam.authenticationlib.identity.ui.view.transactionapproval.TransactionApprovalActivity

/**
 * Creates and returns the appropriate launch [Intent] for a given [LaunchMode].
 */
object IdentityLauncherHelper {
    /**
     * The when is an expression with no else branch, so every new LaunchMode subtype needs its own
     * branch here before the code compiles.
     */
    fun createLaunchIntent(
        context: Context,
        launchMode: LaunchMode,
    ): Intent =
        when (launchMode) {
            is LaunchMode.LoginOptions -> {
                // Login options carry two extras: whether to auto-select an authentication method,
                // and whether to redirect after a successful login.
                Intent(context, LoginActivity::class.java).apply {
                    putExtra(
                        "no.mivarex.ciam.authenticationlib.identity.core.AUTO_SELECT_AUTH_METHOD",
                        launchMode.autoSelectAuthMethod,
                    )
                    putExtra(
                        "no.mivarex.ciam.authenticationlib.identity.core.INTENT_EXTRA_KEY_REDIRECT_AFTER_LOGIN_SUCCESS",
                        launchMode.redirectAfterLoginSuccess,
                    )
                }
            }

            is LaunchMode.DefaultMode -> {
                // Default mode opens ReauthActivity with no extras at all.
                Intent(context, ReauthActivity::class.java)
            }

            is LaunchMode.ConsentApproval -> {
                // The approvalId alone picks the target: ConsentApproval with approvalId = null
                // opens ConsentApprovalActivity, and any non-null id sends the same five extras to
                // TransactionApprovalActivity instead.
                val targetActivity =
                    if (launchMode.approvalId == null) {
                        ConsentApprovalActivity::class.java
                    } else {
                        TransactionApprovalActivity::class.java
                    }
                Intent(context, targetActivity).apply {
                    putExtra("no.mivarex.ciam.authenticationlib.identity.core.INTENT_EXTRA_KEY_CONSENT_ID", launchMode.consentId)
                    putExtra(
                        "no.mivarex.ciam.authenticationlib.identity.core.INTENT_EXTRA_KEY_CONSENT_DELIVERY_METHOD",
                        launchMode.deliveryMethod,
                    )
                    putExtra(
                        "no.mivarex.ciam.authenticationlib.identity.core.APPROVAL_ID",
                        launchMode.approvalId,
                    )
                    // Only this branch passes the biometric-allowed flag; the two
                    // TransactionApproval branches below leave it out.
                    putExtra(
                        "no.mivarex.ciam.authenticationlib.identity.core.INTENT_EXTRA_KEY_CONSENT_ALLOW_BIOMETRIC",
                        launchMode.allowBiometricAuthentication,
                    )
                    putExtra(
                        "no.mivarex.ciam.authenticationlib.identity.core.AUTO_SELECT_AUTH_METHOD",
                        launchMode.autoSelectAuthMethod,
                    )
                }
            }

            is LaunchMode.TransactionApproval.LoginChooser -> {
                // The login chooser goes straight to TransactionApprovalActivity and reuses the
                // same auto-select key, filled from autoSelectMethod rather than
                // autoSelectAuthMethod.
                Intent(context, TransactionApprovalActivity::class.java).apply {
                    putExtra("no.mivarex.ciam.authenticationlib.identity.core.APPROVAL_ID", launchMode.approvalId)
                    putExtra("no.mivarex.ciam.authenticationlib.identity.core.INTENT_EXTRA_KEY_CONSENT_ID", launchMode.consentId)
                    putExtra(
                        "no.mivarex.ciam.authenticationlib.identity.core.INTENT_EXTRA_KEY_CONSENT_DELIVERY_METHOD",
                        launchMode.deliveryMethod,
                    )
                    putExtra("no.mivarex.ciam.authenticationlib.identity.core.AUTO_SELECT_AUTH_METHOD", launchMode.autoSelectMethod)
                }
            }

            is LaunchMode.TransactionApproval.Biometric -> {
                // The biometric path opens a transparent activity and sends only the approval,
                // consent and delivery identifiers, with no auto-select flag.
                Intent(
                    context,
                    BiometricAuthTransparentActivity::class.java,
                ).apply {
                    putExtra("no.mivarex.ciam.authenticationlib.identity.core.APPROVAL_ID", launchMode.approvalId)
                    putExtra("no.mivarex.ciam.authenticationlib.identity.core.INTENT_EXTRA_KEY_CONSENT_ID", launchMode.consentId)
                    putExtra(
                        "no.mivarex.ciam.authenticationlib.identity.core.INTENT_EXTRA_KEY_CONSENT_DELIVERY_METHOD",
                        launchMode.deliveryMethod,
                    )
                }
            }
        }
}
