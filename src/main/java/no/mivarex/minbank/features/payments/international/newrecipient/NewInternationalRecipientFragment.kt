/*
 * Hosts the screen for creating, editing or deleting an international payment recipient. A Compose
 * screen renders the view model's state and passes each user action to the view model, which
 * answers with RecipientNavigation events. handleEvent turns each event into either a navigation
 * action or a fragment result for the previous destination. The country, currency, bank account
 * and address screens report back through fragment results, and their listeners pass the chosen
 * values to the view model. The listeners are registered in onCreateView before the content is
 * set, so they are in place whenever a result arrives while this fragment is started.
 */
package no.mivarex.minbank.features.payments.international.newrecipient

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
import androidx.navigation.fragment.findNavController
import app.constants2.SlotConstants
import app.ui.hideKeyboard
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.international.bankaccount.state.AccountInfoPair
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.RecipientAddress
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientsItemDto
import payments.international.state.RecipientNavigation
import strings.StringLookup

class NewInternationalRecipientFragment : HiltNewInternationalRecipientFragment() {

    companion object

    /**
     * viewModels() scopes the view model to this fragment, so its state and event flow survive
     * view recreation, while the listeners and Compose content are rebuilt with each new view.
     */
    private val viewModel: NewInternationalRecipientViewModel by viewModels()

    /**
     * Maps each event to one method. NavigateToHome leads to showDefaultError, which opens the
     * country picker, and NavigateToCurrencyPicker leads to showError, which opens the currency
     * picker.
     */
    private fun handleEvent(event: RecipientNavigation) {
        when (event) {
            is RecipientNavigation.NavigateBack -> {
                navigateBack()
            }

            is RecipientNavigation.NavigateToBankAccount -> {
                // A null account list is passed through and reaches the bank account destination
                // as a null array.
                showRecipientSummary(
                    event.countryItem,
                    event.currencyItem,
                    event.accountInfoList as List<AccountInfoPair>?
                )
            }

            is RecipientNavigation.NavigateToHome -> {
                showDefaultError()
            }

            is RecipientNavigation.NavigateToCurrencyPicker -> {
                showError(event.countryCode, event.selectedCurrencyCode)
            }

            is RecipientNavigation.NavigateToRecipientAddress -> {
                showCountryAddress(event.countryItem, event.recipientAddress)
            }

            is RecipientNavigation.NavigateBackAfterCreate -> {
                sendCreateResult(event.internationalRecipientsItemDto)
            }

            is RecipientNavigation.NavigateToPaymentAfterCreate -> {
                sendCreatedAndShowSuccess(event.internationalRecipientsItemDto)
            }

            is RecipientNavigation.NavigateBackAfterUpdate -> {
                sendUpdateResult(event.internationalRecipientsItemDto)
            }

            is RecipientNavigation.NavigateBackAfterDelete -> {
                sendDeleteResult(event.recipientId)
            }
        }
    }

    /**
     * Receives the address screen's result. The country item in the same bundle is read only when
     * an address is present.
     */
    private fun registerAddressListener() {
        setFragmentResultListener(
            StringLookup.get(5204)
        ) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "RECIPIENT_ADDRESS_BUNDLE",
                    RecipientAddress::class.java
                )
            } else {
                // The safe cast yields null when the key is missing or holds another type, and
                // then the whole result is ignored.
                bundle.getParcelable<Parcelable>("RECIPIENT_ADDRESS_BUNDLE") as? RecipientAddress
            }
            if (result != null) {
                // The country may still be null here, and it is passed to selectAddress as it is.
                val resultCountryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "RECIPIENT_COUNTRY_BUNDLE",
                        CountryItem::class.java
                    )
                } else {
                    bundle.getParcelable<Parcelable>("RECIPIENT_COUNTRY_BUNDLE") as? CountryItem
                }
                viewModel.selectAddress(result, resultCountryItem)
            }
        }
    }

    /**
     * Replaces the view model's account info list with the validated pairs. A missing list leaves
     * the current one unchanged.
     */
    private fun registerAccountValidationListener() {
        setFragmentResultListener(
            "ACCOUNT_VALIDATION_KEY"
        ) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList(
                    "ACCOUNT_VALIDATION_BUNDLE",
                    AccountInfoPair::class.java
                )
            } else {
                bundle.getParcelableArrayList<AccountInfoPair>("ACCOUNT_VALIDATION_BUNDLE")
            }
            if (result != null) {
                viewModel.setAccountInfoList(result)
            }
        }
    }

    /**
     * Handles one bundle that may carry a country, its currency list and a preferred currency
     * code.
     */
    private fun registerCountryPickerListener() {
        setFragmentResultListener(
            "COUNTRY_PICKER_KEY"
        ) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "COUNTRY_PICKER_BUNDLE",
                    CountryItem::class.java
                )
            } else {
                bundle.getParcelable<Parcelable>("COUNTRY_PICKER_BUNDLE") as? CountryItem
            }
            if (result != null) {
                viewModel.selectCountry(result)
            }
            // The currency list is read even when no country came back, so a bundle with only
            // currencies still triggers a currency selection.
            val result2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList(
                    "COUNTRY_CURRENCIES_BUNDLE",
                    CurrencyItem::class.java
                )
            } else {
                bundle.getParcelableArrayList<CurrencyItem>("COUNTRY_CURRENCIES_BUNDLE")
            }
            // getString returns null when no preferred code was sent. The view model then receives
            // null together with the list.
            if (result2 != null) {
                viewModel.selectCurrencyByCode(
                    bundle.getString("COUNTRY_PREFERRED_CURRENCY_BUNDLE"),
                    result2
                )
            }
        }
    }

    private fun registerCurrencyPickerListener() {
        setFragmentResultListener(
            "CURRENCY_PICKER_KEY"
        ) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "CURRENCY_PICKER_BUNDLE",
                    CurrencyItem::class.java
                )
            } else {
                bundle.getParcelable<Parcelable>("CURRENCY_PICKER_BUNDLE") as? CurrencyItem
            }
            if (result != null) {
                viewModel.selectCurrency(result)
            }
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * The result is set before navigating up, so the previous destination's listener for this key
     * receives it once that destination is started again.
     */
    private fun sendCreateResult(internationalRecipientsItemDto: InternationalRecipientsItemDto) {
        setFragmentResult(
            "NEW_INTERNATIONAL_CREATE_RECIPIENT_REQUEST_KEY",
            bundleOf(
                "NEW_INTERNATIONAL_CREATE_RECIPIENT_BUNDLE_KEY" to internationalRecipientsItemDto
            )
        )
        findNavController().navigateUp()
    }

    /**
     * Only the recipient id is sent back. The caller keyed on the delete request key decides what
     * to remove.
     */
    private fun sendDeleteResult(recipientId: String) {
        setFragmentResult(
            "NEW_INTERNATIONAL_DELETE_RECIPIENT_REQUEST_KEY",
            bundleOf(
                "NEW_INTERNATIONAL_DELETE_RECIPIENT_BUNDLE_KEY" to recipientId
            )
        )
        findNavController().navigateUp()
    }

    /**
     * Uses its own request key, separate from the create key, so the caller can tell an update
     * from a new recipient.
     */
    private fun sendUpdateResult(internationalRecipientsItemDto: InternationalRecipientsItemDto) {
        setFragmentResult(
            "NEW_INTERNATIONAL_UPDATE_RECIPIENT_REQUEST_KEY",
            bundleOf(
                "NEW_INTERNATIONAL_UPDATE_RECIPIENT_BUNDLE_KEY" to internationalRecipientsItemDto
            )
        )
        findNavController().navigateUp()
    }

    private fun showRecipientSummary(
        countryItem: CountryItem,
        currencyItem: CurrencyItem,
        accountInfoList: List<AccountInfoPair>?
    ) {
        // toTypedArray converts the list for the navigation argument. The safe call keeps a null
        // list as null.
        findNavController().navigate(
            NewInternationalRecipientFragmentDirections.actionToBankAccount(
                countryItem,
                currencyItem,
                accountInfoList?.toTypedArray()
            )
        )
    }

    private fun showDefaultError() {
        // Opens the country picker and passes a title read from string resources.
        findNavController().navigate(
            NewInternationalRecipientFragmentDirections.actionToCountryPicker(getString(SlotConstants.countryPickerTitle))
        )
    }

    private fun showError(
        countryCode: String,
        selectedCurrencyCode: String
    ) {
        findNavController().navigate(
            NewInternationalRecipientFragmentDirections.actionToCurrencyPicker(
                countryCode,
                selectedCurrencyCode
            )
        )
    }

    /**
     * Sends the same create result as sendCreateResult. Instead of returning, it moves forward
     * into the international payment graph with the new recipient's id.
     */
    private fun sendCreatedAndShowSuccess(internationalRecipientsItemDto: InternationalRecipientsItemDto) {
        setFragmentResult(
            "NEW_INTERNATIONAL_CREATE_RECIPIENT_REQUEST_KEY",
            bundleOf(
                "NEW_INTERNATIONAL_CREATE_RECIPIENT_BUNDLE_KEY" to internationalRecipientsItemDto
            )
        )
        findNavController().navigate(
            NewInternationalRecipientFragmentDirections.actionToInternationalPaymentNavGraph(
                recipientId = internationalRecipientsItemDto.recipientId
            )
        )
        // Runs after the navigate call, while this fragment's view still exists, so the keyboard
        // opened for the form does not stay over the payment screen.
        requireView().hideKeyboard()
    }

    private fun showCountryAddress(
        countryItem: CountryItem,
        recipientAddress: RecipientAddress
    ) {
        findNavController().navigate(
            NewInternationalRecipientFragmentDirections.actionToNewRecipientAddress(
                countryItem,
                recipientAddress
            )
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // These run on every view creation. Registering again for the same request key
            // replaces the earlier listener instead of adding a second one.
            registerCountryPickerListener()
            registerCurrencyPickerListener()
            registerAccountValidationListener()
            registerAddressListener()

            setContent {
                EufemiaTheme(OverlayType.FORMS) {
                    // Because the key is a constant, the event flow is collected once per entry
                    // into composition and cancelled when the content leaves composition.
                    LaunchedEffect("init", block = {
                        viewModel.eventFlow.collect(::handleEvent)
                    })
                    // Each new state value triggers recomposition of the screen below.
                    val state = viewModel.stateFlow.collectAsState()
                    // Deleting takes two steps: deleteRecipient sets the recipient id flag, then
                    // onDeleteConfirm calls selectRecipient and onDeleteCancel clears the flag.
                    // Both snackbar dismiss callbacks are routed to view model methods that
                    // control the error snackbar and error dialog.
                    NewInternationalRecipientScreen(
                        uiState = state.value,
                        onNameChange = viewModel::updateInputValue,
                        dismissSnackBar = viewModel::showErrorSnackbar,
                        dismissDeleteSnackBar = viewModel::showErrorDialog,
                        navigateBack = viewModel::emitCancel,
                        navigateToCountry = viewModel::emitCountryCleared,
                        navigateToCurrency = viewModel::emitCurrencyChanged,
                        navigateToBankAccount = viewModel::emitNavigateToBankAccount,
                        navigateToRecipientAddress = viewModel::emitAddressSelected,
                        saveRecipient = viewModel::onSubmit,
                        deleteRecipient = viewModel::setRecipientIdFlag,
                        onDeleteConfirm = viewModel::selectRecipient,
                        onDeleteCancel = viewModel::clearRecipientIdFlag
                    )
                }
            }
        }
    }
}
