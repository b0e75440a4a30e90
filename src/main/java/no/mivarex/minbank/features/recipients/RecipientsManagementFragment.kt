/*
 * Hosts the recipients management screen in a ComposeView and turns the view model's one-off
 * navigation events into Navigation component calls. The view model's UI state drives both the
 * Compose screen and the theme overlay. Its effects flow is collected for as long as the screen
 * stays composed and is dispatched through handleEvent to one navigation helper per event type.
 * Fragment result listeners, registered as the view is created, unpack a recipient, id or flag
 * from each incoming bundle and hand it to the view model. Starting a domestic payment replaces
 * this destination with the payment flow graph and seeds that graph's shared view model with the
 * chosen recipient.
 */
package no.mivarex.minbank.features.recipients

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.navigation.navOptions
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentFlowViewModel
import no.mivarex.minbank.features.recipients.content.RecipientsManagementScreen
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.RecipientDto
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientsItemDto
import app.recipients.ui.RecipientsNavigation
import app.flow.screens.ResourceIds
import app.constants2.SlotConstants
import app.ui.RevealAnimations
import app.ui.hideKeyboard
import strings.StringLookup

class RecipientsManagementFragment : RecipientsManagementFragmentBase() {

    private val viewModel: RecipientsViewModel by viewModels()
    /**
     * Read for startingPayment, which is forwarded to the domestic recipient screen and the
     * international recipient flow so they know whether a payment is under way.
     */
    private val navArgs: RecipientsScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Listeners are registered before the view is returned, so results sent by the
        // destinations this screen opens are received when it comes back.
        setupResultListeners()
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.uiState.collectAsState()
                // The forms overlay is used only while a payment is being started; otherwise the
                // standard overlay applies.
                val kind = if (state.startingPayment) OverlayType.FORMS else OverlayType.STANDARD

                EufemiaTheme(kind) {
                    // The constant key starts the collection once when this enters composition and
                    // keeps it running until it leaves, so each effect is handled exactly once
                    // rather than being restarted on every recomposition.
                    LaunchedEffect("init") {
                        viewModel.effects.collect { handleEvent(it) }
                    }

                    RecipientsManagementScreen(
                        state,
                        viewModel::onDismiss,
                        viewModel::handleAction,
                        viewModel::resetSearchResults,
                        { viewModel.dispatchRecipientRemoval() },
                        viewModel::dispatchAddRecipient,
                        viewModel::setRecipientType,
                        viewModel::refreshRecipients,
                        viewModel::updateSearchText,
                        viewModel::dispatchRecipientRemoval,
                        viewModel::resetFormState,
                    )
                }
            }
        }
    }

    private fun handleEvent(event: RecipientsNavigation) {
        when (event) {
            is RecipientsNavigation.NavigateBack -> findNavController().navigateUp()
            is RecipientsNavigation.SelectRecipient -> navigateToDomesticRecipient(event.recipient)
            is RecipientsNavigation.SelectItem -> showSnackbar(event.index)
            is RecipientsNavigation.NavigateToDomesticDetailsScreen -> {
                // The recipient is stored under a key obtained from StringLookup, which the
                // domestic recipient destination must read back with the same key.
                val bundle = bundleOf(StringLookup.lookup(2305) to event.recipient)
                findNavController().navigate(ResourceIds.domesticRecipientFragment, bundle, null)
                // Hiding the keyboard after navigating keeps it from staying open over the next
                // destination.
                requireView().hideKeyboard()
            }
            is RecipientsNavigation.NavigateToInternationalDetailsScreen -> showDeleteDialog(event.recipient)
            is RecipientsNavigation.NavigateToDomesticPaymentOverviewScreen -> openPaymentFlow(event.recipient)
            is RecipientsNavigation.NavigateToInternationalPaymentOverviewScreen -> showMessage(event.recipient.recipientId)
        }
    }

    private fun openPaymentFlow(dto: RecipientDto) {
        val navController = findNavController()
        val type = PaymentType.PAYMENT
        val state =
            PaymentFlowUIState(
                paymentType =
                    type,
                data =
                    PaymentFlowUIState.DataState.create(
                        recipient = dto,
                    ),
            )

        // Params stay null when there is no view, so the payment graph is then opened without
        // reveal coordinates.
        val params = view?.let { RevealAnimations.createRevealParams(it, requireView()) }

        val directions = MinbankNavDirections.paymentFlowNavGraph(type, "circularReveal", params, PaymentStep.AMOUNT, initialPaymentData = state)

        val options =
            navOptions {
                popUpTo(ResourceIds.recipientsDestination) {
                    inclusive = true // Also removes the recipients destination from the back stack
                }
            }
        // The navigation must happen before paymentViewModel is first read, because
        // navGraphViewModels looks up the payment graph's back stack entry and fails if that graph
        // is not yet on the back stack.
        navController.navigate(directions, options)
        requireView().hideKeyboard()
        val paymentViewModel: PaymentFlowViewModel by navGraphViewModels(ResourceIds.paymentFlowNavGraph) {
            defaultViewModelProviderFactory
        }
        // First access of the lazy delegate happens here, after navigate, and hands the recipient
        // to the view model shared by the whole payment graph.
        paymentViewModel.updateRecipient(dto)
    }

    private fun navigateToDomesticRecipient(dto: RecipientDto?) {
        val bundle = Bundle()
        // Without a view no animation keys are added. The reveal centre is the view's width and
        // height, i.e. its bottom-right corner: a 1080 by 2000 view gives centerX 1080 and centerY
        // 2000.
        view?.run {
            bundle.putString("animation", "circularReveal")
            bundle.putInt("centerX", width)
            bundle.putInt("centerY", height)
            bundle.putInt("width", width)
            bundle.putInt("height", height)
        }
        // A null recipient leaves "newRecipient" out of the bundle entirely instead of storing a
        // null.
        dto?.let { restored ->
            bundle.putParcelable("newRecipient", restored)
        }
        bundle.putBoolean("startingPayment", navArgs.startingPayment)

        findNavController().navigate(ResourceIds.domesticRecipientFragment, bundle)
    }

    /**
     * Despite the name, this opens the international recipient flow, with a fixed dialog title and
     * the message resource carried by the event.
     */
    private fun showSnackbar(resId: Int) {
        findNavController().navigate(
            MinbankNavDirections
                .internationalRecipientFlow(
                    getString(SlotConstants.recipientDialogTitle),
                    getString(resId),
                    navArgs.startingPayment,
                ),
        )
    }

    private fun showMessage(id: String) {
        val action = MinbankNavDirections.internationalPayment(id)
        findNavController().navigate(action)
        requireView().hideKeyboard()
    }

    /**
     * Opens the international recipient flow for an existing recipient, identified only by its
     * recipientId.
     */
    private fun showDeleteDialog(recipient: InternationalRecipientsItemDto) {
        val action =
            MinbankNavDirections.internationalRecipientFlow(
                getString(SlotConstants.internationalRecipientTitle),
                getString(SlotConstants.internationalRecipientMessage),
                recipientId = recipient.recipientId,
            )
        findNavController().navigate(action)
    }

    private fun setupResultListeners() {
        setFragmentResultListener("RECIPIENTS_DATA_CHANGED_REQUEST_KEY") { _, bundle ->
            refreshIfRequested(bundle, "RECIPIENTS_REFRESH_BUNDLE_KEY")
        }
        setFragmentResultListener("NEW_INTERNATIONAL_CREATE_RECIPIENT_REQUEST_KEY") { _, bundle ->
            val dto =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "NEW_INTERNATIONAL_CREATE_RECIPIENT_BUNDLE_KEY",
                        InternationalRecipientsItemDto::class.java,
                    )
                } else {
                    bundle.getParcelable<Parcelable>("NEW_INTERNATIONAL_CREATE_RECIPIENT_BUNDLE_KEY") as? InternationalRecipientsItemDto
                }
            dto?.run {
                // The created recipient is passed to the view model together with the created
                // message; the update listener below does the same with the updated message.
                viewModel.removeInternationalRecipient(this, SlotConstants.recipientCreatedMessage)
            }
        }
        setFragmentResultListener("NEW_INTERNATIONAL_UPDATE_RECIPIENT_REQUEST_KEY") { _, bundle ->
            val dto =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "NEW_INTERNATIONAL_UPDATE_RECIPIENT_BUNDLE_KEY",
                        InternationalRecipientsItemDto::class.java,
                    )
                } else {
                    bundle.getParcelable<Parcelable>("NEW_INTERNATIONAL_UPDATE_RECIPIENT_BUNDLE_KEY") as? InternationalRecipientsItemDto
                }
            dto?.run {
                viewModel.removeInternationalRecipient(this, SlotConstants.recipientUpdatedMessage)
            }
        }
        setFragmentResultListener("NEW_INTERNATIONAL_DELETE_RECIPIENT_REQUEST_KEY") { _, bundle ->
            val brnum = bundle.getString("NEW_INTERNATIONAL_DELETE_RECIPIENT_BUNDLE_KEY")
            // A missing id string leaves the list unchanged.
            brnum?.run {
                viewModel.removeRecipientById(this)
            }
        }
        setFragmentResultListener("RECIPIENTS_START_DOMESTIC_PAYMENT_REQUEST_KEY") { _, bundle ->
            val dto =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "RECIPIENTS_DOMESTIC_RECIPIENT_BUNDLE_KEY",
                        RecipientDto::class.java,
                    )
                } else {
                    bundle.getParcelable<Parcelable>("RECIPIENTS_DOMESTIC_RECIPIENT_BUNDLE_KEY") as? RecipientDto
                }
            dto?.run {
                // The recipient is passed to the view model rather than navigated to directly, so
                // this path goes through the view model's own handling.
                viewModel.startDomesticPayment(this)
            }
        }
    }

    private fun refreshIfRequested(bundle: Bundle, bundleKey: String) {
        // getBoolean returns false when the key is absent, so recipients are refreshed only when
        // the sender explicitly set the flag to true.
        bundle.getBoolean(bundleKey).takeIf { it }?.run {
            viewModel.refreshRecipients()
        }
    }
}
