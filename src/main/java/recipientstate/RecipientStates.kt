/*
 * Models the international recipient form's country and currency choices as two sealed states,
 * each either Selected with its item or the single Empty object. It also adds extension functions
 * that hand a RecipientEditUiState or an InternationalRecipientDto to the mapping functions in
 * payments.international.state. The wrappers hold no state: each call forwards its receiver and
 * returns the mapper's result unchanged, so their behaviour on empty or incomplete input is that
 * of the mapped function.
 */
package recipientstate

import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem
import no.mivarex.minbank.models.dto.brirozo.InternationalNewRecipientDto
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientDto
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientsItemDto
import payments.international.state.AddressSelectionState
import payments.international.state.BankAccountState
import payments.international.state.RecipientEditUiState
import payments.international.state.isSubmitDisabled as isSubmitDisabledFor
import payments.international.state.toAddressState as toAddressStateFor
import payments.international.state.toCountrySelection as toCountrySelectionFor
import payments.international.state.toCurrencySelection as toCurrencySelectionImpl
import payments.international.state.toNewRecipientDto as toNewRecipientDtoFor
import payments.international.state.toReceiverAccounts as toReceiverAccountsImpl
import payments.international.state.toRecipientsItem

/**
 * The recipient's country: chosen, or not chosen yet. The form's callers name the empty state
 * Empty, NoCountry, Unselected or Cleared; all four are the one object.
 */
sealed interface CountryState {
    /**
     * Equality comes from the data class, so two Selected values holding equal CountryItem values
     * compare equal, and a when over a CountryState can branch on Selected and Empty.
     */
    data class Selected(val country: CountryItem) : CountryState {
        /**
         * item and countryItem have no stored field of their own, so both always return the same
         * instance as country.
         */
        val item: CountryItem get() = country
        val countryItem: CountryItem get() = country
    }

    /**
     * A singleton object, so `is Empty`, `== Empty` and identity checks agree for every empty
     * country state.
     */
    object Empty : CountryState

    /**
     * Each alias is a getter that returns Empty, so a value set to NoCountry, Unselected or
     * Cleared equals the others and matches an `is Empty` branch; no separate empty case exists.
     */
    companion object {
        val NoCountry: CountryState get() = Empty
        val Unselected: CountryState get() = Empty
        val Cleared: CountryState get() = Empty
    }
}

/**
 * The payment currency: chosen, or not chosen yet (Empty, NoCurrency, Unselected and Cleared are
 * the one object).
 */
sealed interface CurrencyState {
    /**
     * Same shape as CountryState.Selected: equality follows the wrapped CurrencyItem, and item and
     * currencyItem return currency itself.
     */
    data class Selected(val currency: CurrencyItem) : CurrencyState {
        val item: CurrencyItem get() = currency
        val currencyItem: CurrencyItem get() = currency
    }

    object Empty : CurrencyState

    /**
     * As with CountryState, the three names are getters for Empty, so a check against any one of
     * them catches all of them.
     */
    companion object {
        val NoCurrency: CurrencyState get() = Empty
        val Unselected: CurrencyState get() = Empty
        val Cleared: CurrencyState get() = Empty
    }
}

/** The account labels joined for the recipient list, as RecipientMappingsKt.joinAccountLabels does. */
fun List<*>.joinAccountLabels(): String =
    payments.international.state.RecipientMappingsKt.joinAccountLabels(this)

/**
 * Each wrapper below calls the imported function under its renamed alias, so the call inside a
 * wrapper never names the wrapper itself.
 */
fun RecipientEditUiState.isSubmitDisabled(): Boolean = isSubmitDisabledFor(this)

fun RecipientEditUiState.toNewRecipientDto(): InternationalNewRecipientDto = toNewRecipientDtoFor(this)

/**
 * recipientId goes to the mapper alongside the state, so the list item it builds carries the id
 * the caller supplies.
 */
fun RecipientEditUiState.toRecipientsItemDto(recipientId: String): InternationalRecipientsItemDto =
    toRecipientsItem(this, recipientId)

fun InternationalRecipientDto.toCountrySelection(): CountryState = toCountrySelectionFor(this)

/**
 * The currency and account wrappers call the imported functions as extensions on this DTO. The
 * country and address wrappers instead pass the DTO as an argument. Both forms hand over the same
 * object.
 */
fun InternationalRecipientDto.toCurrencySelection(): CurrencyState = toCurrencySelectionImpl()

fun InternationalRecipientDto.toReceiverAccounts(): BankAccountState = toReceiverAccountsImpl()

fun InternationalRecipientDto.toAddressState(): AddressSelectionState = toAddressStateFor(this)
