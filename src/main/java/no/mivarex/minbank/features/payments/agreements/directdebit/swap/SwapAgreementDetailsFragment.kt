/*
 * Shows the details of a direct debit agreement being swapped and connects a Compose screen, its
 * view model and other screens of the agreements flow. The screen's callbacks go to
 * SwapAgreementDetailsViewModel. The view model exposes a ui state that the screen redraws from,
 * and a stream of one-off events that the fragment turns into navigation. Results from the account
 * picker and the max amount editor come back through fragment result listeners and are passed to
 * the view model. When a move completes, a text and the agreement cid are published as a fragment
 * result before the fragment goes back.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import flownavigation.FlowNavigator
import fragmentnavigation.NavigationHelper
import navigation2.NavigationConfig
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.R
import strings.StringLookup
import java.math.BigDecimal

internal class SwapAgreementDetailsFragment : InjectableFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives recreation of the
     * view.
     */
    private val viewModel: SwapAgreementDetailsViewModel by viewModels()

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registering on every view creation, before composing, means results sent while another
        // screen covered this one are delivered once it starts again. A new registration for the
        // same key replaces the old one.
        registerFromAccountListener()
        registerMaxAmountListener()
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(overlayType = OverlayType.FORMS) {
                    // The constant key starts the collector once when the content enters
                    // composition and keeps it until the content leaves, so recomposition does not
                    // restart it and each event is handled once.
                    LaunchedEffect("init") {
                        viewModel.events.collect { event ->
                            handleEvent(event)
                        }
                    }
                    // collectAsState recomposes the screen whenever uiState emits a new value.
                    val uiState = viewModel.uiState.collectAsState()

                    SwapAgreementDetailsScreen(
                        swapUiState = uiState.value,
                        navigateBack = viewModel::onBackClicked,
                        navigateToAmountEditor = viewModel::onAmountSelected,
                        dismissSnackBar = viewModel::dismissDialog,
                        performAgreementMove = viewModel::moveAgreement,
                        navigateToChangeFromAccount = viewModel::onContinueClicked,
                        onNotificationChange = viewModel::setEnabled,
                    )
                }
            }
        }
    }

    /**
     * A Reload event opens the from-account picker rather than refreshing this screen.
     */
    private fun handleEvent(event: AgreementDetailsEvent) {
        when (event) {
            is AgreementDetailsEvent.Reload -> openPaymentTypeSelector()
            is AgreementDetailsEvent.Close -> navigateBack()
            is AgreementDetailsEvent.EditMaxAmount -> openAmountEditor(event.transactionLimit)
            is AgreementDetailsEvent.NavigateAfterMove -> {
                sendSwapResult(
                    bankName = event.bankName,
                    agreementName = event.agreementName,
                    agreementCid = event.agreementCid,
                )
            }
        }
    }

    private fun registerFromAccountListener() {
        // From API 33 the typed getParcelable is used. Older versions use the deprecated call with
        // a safe cast, so a missing or wrongly typed value becomes null and the result is ignored.
        setFragmentResultListener(StringLookup.get(7845)) { _, bundle ->
            (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        FROM_ACCOUNT_BUNDLE,
                        PaymentAccountDto::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable?>(FROM_ACCOUNT_BUNDLE) as? PaymentAccountDto
                }
                )?.let {
                viewModel.setPaymentAccount(paymentAccount = it)
            }
        }
    }

    private fun registerMaxAmountListener() {
        // The amount arrives as a string and is parsed with BigDecimal, so it must be a plain
        // decimal such as "1500.50". A missing value is skipped.
        setFragmentResultListener(MAX_AMOUNT_UPDATE_KEY) { _, bundle ->
            bundle.getString(MAX_AMOUNT_BUNDLE_KEY)?.let { amount ->
                viewModel.updateAmount(BigDecimal(amount))
            }
        }
    }

    /**
     * The confirmation text fills the string resource with agreementName first and bankName
     * second.
     */
    private fun sendSwapResult(
        bankName: String,
        agreementName: String,
        agreementCid: String,
    ) {
        // The result is set before goBack, so a listener on SWAP_AGREEMENT_REQUEST_KEY can read it
        // once the previous screen starts.
        setFragmentResult(
            requestKey = SWAP_AGREEMENT_REQUEST_KEY,
            result = bundleOf(
                SWAP_AGREEMENT_BUNDLE_KEY to getString(
                    R.string.swap_agreement_details_block_text,
                    agreementName,
                    bankName,
                ),
                SWAP_AGREEMENT_CID_KEY to agreementCid,
            ),
        )
        NavigationHelper.navigator(this).goBack()
    }

    private fun navigateBack() {
        NavigationHelper.navigator(this).goBack()
    }

    private fun openAmountEditor(transactionLimit: MoneyDto) {
        // The editors are opened through the activity-level navigator of the agreements flow,
        // while going back uses this fragment's own navigator.
        FlowNavigator.findNavigator(requireActivity(), NavigationConfig.AGREEMENTS_FLOW).navigate(
            SwapAgreementDirections.toMaxAmountUpdateAction(
                initialValue = transactionLimit.value,
                currency = transactionLimit.currency,
            ),
        )
    }

    private fun openPaymentTypeSelector() {
        FlowNavigator.findNavigator(requireActivity(), NavigationConfig.AGREEMENTS_FLOW).navigate(
            SwapAgreementDirections.toFromAccountAction(PaymentType.AVTALEGIRO),
        )
    }

    /**
     * These request and bundle keys must match the keys used by the screens that send or receive
     * these results.
     */
    companion object {
        private const val FROM_ACCOUNT_BUNDLE = "FROM_ACCOUNT_BUNDLE"
        private const val MAX_AMOUNT_UPDATE_KEY = "MAX_AMOUNT_UPDATE_KEY"
        private const val MAX_AMOUNT_BUNDLE_KEY = "MAX_AMOUNT_BUNDLE_KEY"
        private const val SWAP_AGREEMENT_REQUEST_KEY = "SWAP_AGREEMENT_REQUEST_KEY"
        private const val SWAP_AGREEMENT_BUNDLE_KEY = "SWAP_AGREEMENT_BUNDLE_KEY"
        private const val SWAP_AGREEMENT_CID_KEY = "SWAP_AGREEMENT_CID_KEY"
    }
}
