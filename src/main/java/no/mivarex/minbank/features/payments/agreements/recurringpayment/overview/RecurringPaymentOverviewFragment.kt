/*
 * Shows the list of recurring payments and standing orders in a Compose screen, and turns the view
 * model's events into navigation. The screen's callbacks go to the view model, and the view model
 * emits events on eventFlow. handleEvent maps each event to popping back, opening an agreement's
 * details, or starting a payment or transfer flow. Fragment results from the add and delete
 * screens make the view model reload its list. Both new-flow navigations log an analytic click
 * first.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import animations.NavAnimations
import logging.logAnalyticEvent
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.models.aws.AgreementFrequency
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import app.payment.model.PaymentAction
import strings.StringLookup

class RecurringPaymentOverviewFragment : RecurringPaymentOverviewFragmentBase(-1) {

    /**
     * viewModels() scopes the view model to this fragment, so one instance backs the state flow,
     * the event flow and the result listeners.
     */
    private val viewModel: RecurringPaymentOverviewViewModel by viewModels()

    companion object

    /**
     * Each branch calls one navigation helper, and a NavigateToDetails event passes its agreement
     * id on to the details destination.
     */
    private fun handleEvent(event: PaymentAction) {
        when (event) {
            is PaymentAction.NavigateToDetails -> navigateToDetails(agreementId = event.agreementId)
            is PaymentAction.RefreshAction -> navigateToNewTransfer()
            is PaymentAction.RetryAction -> navigateToNewPayment()
            is PaymentAction.DismissAction -> navigateBack()
        }
    }

    // Reload the list when a standing order was added or a recurring payment was deleted
    private fun registerResultListeners() {

        // Both keys trigger the same reload and the result bundle is ignored, so only the arrival
        // of a result matters. Registering a listener for a key replaces any earlier one, so
        // running this on every onCreateView does not stack listeners.
        setFragmentResultListener("STANDING_ORDER_ADD_KEY") { _, _ ->
            viewModel.loadStandingOrders()
        }

        setFragmentResultListener("RECURRING_PAYMENT_DELETE_KEY") { _, _ ->
            viewModel.loadStandingOrders()
        }
    }

    private fun navigateBack() {
        // Pops just this destination and returns to the screen that opened the overview.
        findNavController().popBackStack()
    }

    private fun navigateToDetails(agreementId: String) {
        val action = RecurringPaymentOverviewActions.toRecurringPaymentDetails(agreementId)
        findNavController().navigate(action)
    }

    private fun navigateToNewPayment() {
        // Records the tap as a general button-click analytic event before the payment flow is
        // opened.
        multilogger.logAnalyticEvent(
            eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
            eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            primaryText = "recurring_pay",
            secondaryText = "button_tapped"
        )

        // The payment flow starts with recurrence already on and set to monthly.
        // PaymentType.PAYMENT is given both inside the initial state and as its own argument.
        findNavController().navigate(
            MinbankNavDirections.paymentFlowNavGraph(
                initialPaymentData = PaymentFlowUIState(
                    paymentType = PaymentType.PAYMENT,
                    data = PaymentFlowUIState.DataState(
                        recurrenceEnabled = true,
                        recurrence = AgreementFrequency.MONTHLY
                    ),

                    ),
                paymentType = PaymentType.PAYMENT
            ),
            navOptions = createNavOptions()
        )
    }

    /**
     * Both new-flow navigations share this builder, so they open with the same animations.
     */
    private fun createNavOptions() = NavOptions.Builder()
        .setEnterAnim(NavAnimations.ENTER_ANIM)
        .setExitAnim(NavAnimations.EXIT_ANIM)
        .setPopExitAnim(NavAnimations.POP_ENTER_ANIM)
        .setPopExitAnim(NavAnimations.POP_EXIT_ANIM)
        .build()

    private fun navigateToNewTransfer() {
        multilogger.logAnalyticEvent(
            eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
            eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            primaryText = StringLookup.getString(4373),
            secondaryText = "button_tapped"
        )

        // Follows the same pattern as navigateToNewPayment but targets the transfer graph with
        // PaymentType.TRANSFER, again preset to monthly recurrence.
        findNavController().navigate(
            MinbankNavDirections.transferFlowNavGraph(
                initialPaymentData = PaymentFlowUIState(
                    paymentType = PaymentType.TRANSFER,
                    data = PaymentFlowUIState.DataState(
                        recurrenceEnabled = true,
                        recurrence = AgreementFrequency.MONTHLY
                    ),
                ),
                paymentType = PaymentType.TRANSFER
            ),
            navOptions = createNavOptions()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listeners are registered before the view is returned, so results sent while
        // returning to this fragment reach the view model.
        registerResultListeners()

        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.STANDARD) {
                    // With a constant key, the collector starts once when the composition is
                    // entered and is not restarted on recomposition. It is cancelled when the
                    // composition leaves.
                    LaunchedEffect("init") {
                        viewModel.eventFlow.collect {
                            this@RecurringPaymentOverviewFragment.handleEvent(it)
                        }
                    }

                    // collectAsState without an initial value reads the flow's current value, and
                    // each new state recomposes the screen.
                    val uiState by viewModel.uiState.collectAsState()
                    // None of these callbacks navigates directly. Navigation happens only after
                    // the view model emits an event that handleEvent consumes.
                    RecurringPaymentsOverviewScreen(
                        state = uiState,
                        navigateBack = viewModel::onBackClick,
                        navigateToDetailsScreen = viewModel::onItemClick,
                        navigateToNewPayment = viewModel::onNewPaymentClick,
                        navigateToNewTransfer = viewModel::onNewTransferClick,
                        onRefresh = viewModel::onRefresh
                    )
                }
            }
        }
    }
}
