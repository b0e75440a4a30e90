/*
 * Shows the details of one standing order as a Compose screen backed by
 * RecurringPaymentDetailsViewModel, and turns that view model's events into navigation. An edit
 * event picks a payment, fixed-saving or transfer flow by the order's type and starts it with the
 * order's debit and credit accounts. Fragment result listeners make the view model reload when a
 * result arrives under one key. A delete result is passed on to the screen below under a different
 * key before this screen closes.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.details

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.models.aws.StandingOrderType
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.StandingOrderDto
import app.standingorder.model.StandingOrderEvent
import strings.StringLookup
import androidx.navigation.NavDirections

class RecurringPaymentDetailsFragment : RecurringPaymentDetailsBaseFragment(-1) {
    private val viewModel: RecurringPaymentDetailsViewModel by viewModels()

    /**
     * Edit events open the flow that matches the order, and back events pop this screen.
     */
    private fun handleEvent(event: StandingOrderEvent) {
        when (event) {
            is StandingOrderEvent.NavigateToEditPage -> navigateToEdit(event.standingOrderDto)
            is StandingOrderEvent.NavigateBack -> navigateBack()
        }
    }

    /**
     * Called from onCreateView, so each new view registers again. A later registration replaces
     * the earlier listener for the same key on this fragment manager.
     */
    private fun registerFragmentListeners() {
        setFragmentResultListener(
            StringLookup.get(11718),
        ) { _, _ -> viewModel.reload() }
        // A result under the standing-order key is sent again under the recurring-payment key with
        // an empty bundle, then this screen closes. The screen below therefore learns of the
        // deletion.
        setFragmentResultListener("STANDING_ORDER_DELETE_KEY") { _, _ ->
            setFragmentResult(
                "RECURRING_PAYMENT_DELETE_KEY",
                Bundle.EMPTY,
            )
            navigateBack()
        }
    }

    private fun navigateBack() {
        this.findNavController().navigateUp()
    }

    private fun navigateToEdit(dto: StandingOrderDto) {
        findNavController()
            .navigate(buildEditScreen(dto))
    }

    private fun buildPaymentScreen(dto: StandingOrderDto) = MinbankNavDirections.paymentFlowNavGraph(
        paymentType = PaymentType.PAYMENT,
        standingOrder = dto,
        initialPaymentData = dto.toFlowState(),
    )

    private fun buildSavingsScreen(dto: StandingOrderDto) = MinbankNavDirections.fixedSavingOverviewFlow(
        paymentType = PaymentType.FIXED_SAVING,
        standingOrder = dto,
        initialPaymentData = dto.toFlowState(),
    )

    private fun buildTransferScreen(dto: StandingOrderDto) = MinbankNavDirections.transferFlowNavGraph(
        paymentType = PaymentType.TRANSFER,
        standingOrder = dto,
        initialPaymentData = dto.toFlowState(),
    )

    /**
     * For example, a PAYMENT_ORDER opens paymentFlowNavGraph with PaymentType.PAYMENT. Any other
     * type throws, so the navigate call fails.
     */
    private fun buildEditScreen(dto: StandingOrderDto): NavDirections = when (dto.standingOrderType) {
        StandingOrderType.TRANSFER_ORDER -> buildTransferScreen(dto)
        StandingOrderType.PAYMENT_ORDER -> buildPaymentScreen(dto)
        StandingOrderType.SAVINGS_ORDER -> buildSavingsScreen(dto)
        else -> throw IllegalArgumentException("Only Recurring Payments and Transfers can be edited")
    }

    /**
     * The factories pass the order's internal debit and credit accounts through fromAccount, so
     * the edit flow starts with both accounts set.
     */
    private fun StandingOrderDto.toFlowState(): PaymentFlowUIState = PaymentFlowUIState(
        data = PaymentFlowUIState.DataState.create(
            fromAccountFactory = { fromAccount(internalDebitAccount) },
            toAccountFactory = { fromAccount(internalCreditAccount) },
        ),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        registerFragmentListeners()
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(overlayType = OverlayType.STANDARD) {
                    // The constant key starts collection once for this composition and does not
                    // restart it on recomposition. Collection is cancelled when the composition
                    // leaves.
                    LaunchedEffect("init") {
                        viewModel.getEvents().collect { handleEvent(it) }
                    }
                    // collectAsState recomposes the screen on each new state. Clicks go to the
                    // view model, which emits the events that handleEvent turns into navigation.
                    RecurringPaymentsDetailsScreen(
                        uiState = viewModel.state.collectAsState().value,
                        navigateBack = viewModel::navigateBack,
                        onEditClick = viewModel::navigateToEditPage,
                    )
                }
            }
        }
    }

    companion object
}
