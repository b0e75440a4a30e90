/*
 * Hands the bearer of a stored launch result to onBearer when invoked as a suspend block. The
 * result must be a CompletedWithBearer, or the cast throws ClassCastException.
 */
package no.mivarex.minbank.features.payments.paymentflow.viewmodel

import kotlinx.coroutines.CoroutineScope
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher

/** Passes the bearer of a completed launch result on. */
internal class BearerResultHandler(
    private val onBearer: (String) -> Unit,
    private val result: ApprovalAuthenticationLauncher.LaunchResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onBearer((result as ApprovalAuthenticationLauncher.LaunchResult.CompletedWithBearer).bearer)
    }
}
