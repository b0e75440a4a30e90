/*
 * Converts between international-recipient DTOs and the recipient edit form's state. Loading a
 * saved recipient goes DTO to state through toReceiverAccounts, toCountrySelection,
 * toCurrencySelection and toAddressState. Saving goes state to DTO through toNewRecipientDto or
 * toRecipientsItem. isSubmitDisabled reports whether the form state still lacks a required part.
 * Most unselected parts map to empty strings, nulls or empty lists, while toRecipientsItem
 * requires a selected currency.
 */
package payments.international.state

import no.mivarex.minbank.features.payments.international.bankaccount.state.AccountInfoPair
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.RecipientAddress
import no.mivarex.minbank.models.dto.brirozo.InternationalCurrencyDto
import no.mivarex.minbank.models.dto.brirozo.InternationalNewRecipientDto
import no.mivarex.minbank.models.dto.brirozo.InternationalReceiverAccountDto
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientAddressDto
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientDto
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientsItemDto
import recipientstate.CountryState
import recipientstate.CurrencyState
import recipientstate.joinAccountLabels

/**
 * Each key/value pair becomes a key/number pair, keeping list order.
 */
fun List<InternationalReceiverAccountDto>.toAccountInfoPairs(): List<AccountInfoPair> =
    map { AccountInfoPair(key = it.key, number = it.value) }

/**
 * Only SelectedAccounts yields accounts, and every other bank account state sends an empty list.
 * Each entry must be an AccountInfoPair, or the cast throws ClassCastException.
 */
private fun toReceiverAccountDtos(
    state: BankAccountState,
): List<InternationalReceiverAccountDto> =
    when (state) {
        is BankAccountState.SelectedAccounts ->
            state.accountInfoList.map { it as AccountInfoPair; InternationalReceiverAccountDto(key = it.key, value = it.number) }

        else -> emptyList()
    }

fun InternationalRecipientDto.toReceiverAccounts(): BankAccountState =
    BankAccountState.SelectedAccounts(accountInfo.toAccountInfoPairs())

/**
 * The country comes from the receiver bank's address, whereas toAddressState reads the recipient's
 * own address.
 */
fun toCountrySelection(dto: InternationalRecipientDto): CountryState =
    CountryState.Selected(
        CountryItem(
            countryName = dto.receiverBank.bankAddress.countryName,
            countryCode = dto.receiverBank.bankAddress.countryCode
        )
    )

/**
 * The arguments are positional, so they must follow CurrencyItem's parameter order.
 */
fun InternationalRecipientDto.toCurrencySelection(): CurrencyState =
    CurrencyState.Selected(
        CurrencyItem(
            paymentCurrency.currencyName,
            paymentCurrency.currencyCode,
            paymentCurrency.countryCode,
        )
    )

fun toRecipientsItem(
    uiState: RecipientEditUiState,
    recipientId: String,
): InternationalRecipientsItemDto {
    // Precondition: the currency state must be Selected, or this cast throws ClassCastException.
    val currencyItem = (uiState.currencyState as CurrencyState.Selected).item
    return InternationalRecipientsItemDto(
        recipientId = recipientId,
        paymentCurrency = InternationalCurrencyDto(
            currencyItem.currencyCode,
            currencyItem.currencyName,
            currencyItem.countryCode,
        ),
        name = uiState.recipientName,
        displayAccountNumber = uiState.bankAccountState.accountInfoList
            ?.joinAccountLabels() ?: "",
    )
}

fun toNewRecipientDto(uiState: RecipientEditUiState): InternationalNewRecipientDto {
    // Safe casts let each unselected part fall back to null instead of failing.
    val addressSelection = uiState.recipientAddressState as? AddressSelectionState.SelectedAddress
    val name = uiState.recipientName
    val countrySelection = uiState.countryState as? CountryState.Selected
    // The country chosen with the address wins over the separately selected one
    val country = addressSelection?.country
        ?: countrySelection?.item
    val currencySelection = uiState.currencyState as? CurrencyState.Selected
    // The first address line and all three codes fall back to empty strings, while address lines
    // two and three and the country name may stay null. bankCountryCode uses only the separate
    // country selection. With an address country of NO and a selected country of SE, the address
    // gets NO and bankCountryCode gets SE.
    return InternationalNewRecipientDto(
        name = name,
        address = InternationalRecipientAddressDto(
            addressLine1 = addressSelection?.recipientAddress?.address1.orEmpty(),
            addressLine2 = addressSelection?.recipientAddress?.address2,
            addressLine3 = addressSelection?.recipientAddress?.address3,
            countryName = country?.countryName,
            countryCode = country?.countryCode.orEmpty(),
        ),
        paymentCurrencyCode = currencySelection?.item?.currencyCode.orEmpty(),
        bankCountryCode = countrySelection?.item?.countryCode.orEmpty(),
        accountInfo = toReceiverAccountDtos(uiState.bankAccountState),
    )
}

/**
 * Missing address lines two and three and a missing country name become empty strings here, unlike
 * toNewRecipientDto, which keeps them null.
 */
fun toAddressState(dto: InternationalRecipientDto): AddressSelectionState =
    AddressSelectionState.SelectedAddress(
        RecipientAddress(
            address1 = dto.address.addressLine1,
            address2 = dto.address.addressLine2.orEmpty(),
            address3 = dto.address.addressLine3.orEmpty(),
        ),
        CountryItem(
            countryCode = dto.address.countryCode,
            countryName = dto.address.countryName.orEmpty(),
        ),
    )

/**
 * True when any required part is missing, meaning a blank name (whitespace only counts), no
 * country or currency, NoAccounts, or a cleared address. Checks use equality against those exact
 * states, so any other state counts as filled.
 */
fun isSubmitDisabled(uiState: RecipientEditUiState): Boolean =
    uiState.recipientName.isBlank()
            || uiState.countryState == CountryState.Unselected
            || uiState.currencyState == CurrencyState.Unselected
            || uiState.bankAccountState == BankAccountState.NoAccounts.INSTANCE
            || uiState.recipientAddressState == AddressSelectionState.Cleared.INSTANCE
