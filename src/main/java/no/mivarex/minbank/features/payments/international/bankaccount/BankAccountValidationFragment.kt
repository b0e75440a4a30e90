/*
 * Hosts a Compose bank-account validation screen inside a fragment and turns view model events
 * into navigation. The screen reads the view model's UI state and input list, and sends user edits
 * and button presses back to the view model. One-off navigation events are collected once per
 * composition. Each event either pops the back stack or publishes the validated accounts as a
 * fragment result and then pops.
 */
package no.mivarex.minbank.features.payments.international.bankaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.account.state.ComposeModel
import no.mivarex.minbank.features.payments.international.bankaccount.state.AccountInfoPair
import navigation.NavigationHelper
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.international.bankaccount.compose.BankAccountValidationScreen
import strings.StringLookup

class BankAccountValidationFragment : BankAccountValidationFragmentBase() {

    /**
     * Scoped to this fragment, so state and input values survive recomposition and configuration
     * changes.
     */
    private val viewModel by viewModels<BankAccountValidationViewModel>()

    private fun handleState(state: ComposeModel) {
        when (state) {
            is ComposeModel.NavigateBack -> {
                navigateBack()
            }

            is ComposeModel.ValidatedAccounts -> {
                returnValidatedAccounts(state.accounts)
            }
        }
    }

    private fun navigateBack() {
        NavigationHelper.controllerFor(this).navigateUp()
    }

    private fun returnValidatedAccounts(accounts: List<AccountInfoPair>) {
        // The caller must register a listener on the same request key. The result is stored before
        // navigating up, so it is already pending when the previous destination resumes.
        setFragmentResult(
            "ACCOUNT_VALIDATION_KEY",
            bundleOf(StringLookup.get(6633) to accounts),
        )
        navigateBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.FORMS) {
                    // With a constant key, the collector starts once when the content enters
                    // composition and is not restarted on recomposition. It is cancelled when the
                    // view leaves composition.
                    LaunchedEffect("init") {
                        viewModel.navigationEvents.collect { state -> handleState(state) }
                    }

                    BankAccountValidationScreen(
                        state = viewModel.uiState.collectAsState().value,
                        inputList = viewModel.inputValues,
                        navigateBack = { viewModel.onContinue() },
                        saveAccount = { viewModel.onFinish() },
                        onAccountTypeItemChange = { viewModel.onAccountTypeSelected(it) },
                        onFieldValueChanged = { index, currency, account ->
                            viewModel.updateInputField(index, currency, account)
                        },
                    )
                }
            }
        }
    }

    companion object
}
