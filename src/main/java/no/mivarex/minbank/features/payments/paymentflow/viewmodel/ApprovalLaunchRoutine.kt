/*
 * Turns the consent's DTO into consent data for the approval launcher and waits for
 * startApprovalFlow to finish. As a suspend function of a CoroutineScope, an instance can be
 * passed wherever such a block is expected. Only a CompletedWithBearer result reaches onBearer.
 */
package no.mivarex.minbank.features.payments.paymentflow.viewmodel

import approval.toApprovalDeliveryMethod
import kotlinx.coroutines.CoroutineScope
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId
import no.mivarex.minbank.models.dto.ConsentWithDetailDto

/** Launches the approval flow for a consent and passes a returned bearer on. */
internal class ApprovalLaunchRoutine(
    private val consent: ConsentWithDetailDto,
    private val model: PaymentFlowViewModel,
    private val launchers: ApprovalAuthenticationLauncher.ApprovalAuthenticationFlowLaunchers,
    private val onBearer: (String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dto = consent.consentDto
        val consentData = ApprovalAuthenticationLauncher.ApprovalAuthenticationFlowConsentData(
            dto.id,
            toApprovalDeliveryMethod(dto.deliveryMethod),
            dto.allowBiometricAuthentication,
        )
        // A null approvalId in the DTO is passed on as null rather than wrapped in ApprovalId. Any
        // result other than CompletedWithBearer ends the routine silently.
        when (
            val r = model.approvalAuthenticationLauncher.startApprovalFlow(
                launchers,
                dto.approvalId?.let { ApprovalId(it) },
                false,
                consentData,
            )
        ) {
            is ApprovalAuthenticationLauncher.LaunchResult.CompletedWithBearer -> onBearer(r.bearer)
            else -> Unit
        }
    }
}
