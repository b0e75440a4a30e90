/*
 * Builds the NavDirections that the overview screen hands to navigation: two payment flows,
 * account details, a real-estate graph and the overview itself. The two payment builders pass
 * their parameters straight on to functions on MinbankNavDirections. The two private data classes
 * each carry one string and build its Bundle when arguments is read. All builders sit in the
 * companion, so callers reach them through the class name without an instance.
 */
package no.mivarex.minbank.features.overview

import android.os.Bundle
import app.flow.screens.ResourceIds
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.common.view.util.RevealAnimationParams
import no.mivarex.minbank.features.payments.quasalio.InvoiceScannerNavArgs
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.PendingPaymentDto
import no.mivarex.minbank.models.dto.StandingOrderDto
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Each builder returns a NavDirections that pairs an action id, actionId, with an argument Bundle,
 * arguments.
 */
abstract class OverviewNavigationActions {

    /**
     * Backs accountDetailsAction: the account number is stored under the key "accountNumber", so
     * the destination must read that exact key.
     */
    private data class ActionOverviewFragmentToLeftOverFragment(
        val accountNumber: String,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.leftOverActionId

        /**
         * Because this is a getter, every read of arguments creates a new Bundle rather than
         * sharing one instance.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("accountNumber", accountNumber)
        }
    }

    /**
     * Backs realEstateWellaRelAction and stores the id under the key "agreementId", which the
     * target graph must read with that name.
     */
    private data class ActionOverviewFragmentToRealEstateWellaRelNavGraph(
        val agreementId: String,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.realEstateWellaRelActionId

        override val arguments: Bundle get() = Bundle().apply {
            putString("agreementId", agreementId)
        }
    }

    companion object {

        /**
         * Only type is required; every other argument defaults to null, and startPaymentStep
         * defaults to SUMMARY. Arguments are passed by position, so their order must match the
         * parameter order of paymentFlowNavGraph.
         */
        @Suppress("LongParameterList")
        fun paymentAction(
            type: PaymentType,
            accountNumber: String? = null,
            animationParams: RevealAnimationParams? = null,
            startPaymentStep: PaymentStep = PaymentStep.SUMMARY,
            pendingPayment: PendingPaymentDto? = null,
            standingOrder: StandingOrderDto? = null,
            flowState: PaymentFlowUIState? = null,
            scannerArgs: InvoiceScannerNavArgs? = null,
        ): NavDirections = MinbankNavDirections.paymentFlowNavGraph(
            type,
            accountNumber,
            animationParams,
            startPaymentStep,
            pendingPayment,
            standingOrder,
            flowState,
            scannerArgs
        )

        /**
         * Takes the same inputs as paymentAction except scannerArgs, and targets the transfer
         * graph instead of the payment graph.
         */
        fun paymentFlowAction(
            paymentType: PaymentType,
            accountNumber: String? = null,
            animationParams: RevealAnimationParams? = null,
            startPaymentStep: PaymentStep = PaymentStep.SUMMARY,
            pendingPayment: PendingPaymentDto? = null,
            standingOrder: StandingOrderDto? = null,
            flowState: PaymentFlowUIState? = null,
        ): NavDirections = MinbankNavDirections.transferFlowNavGraph(
            paymentType,
            accountNumber,
            animationParams,
            startPaymentStep,
            pendingPayment,
            standingOrder,
            flowState,
        )

        fun accountDetailsAction(accountNumber: String): NavDirections =
            ActionOverviewFragmentToLeftOverFragment(accountNumber)

        fun realEstateWellaRelAction(agreementId: String): NavDirections =
            ActionOverviewFragmentToRealEstateWellaRelNavGraph(agreementId)

        /**
         * Carries no arguments; only the action id is given to ActionOnlyNavDirections.
         */
        fun overviewAction(): NavDirections = ActionOnlyNavDirections(ResourceIds.overviewActionId)
    }
}
