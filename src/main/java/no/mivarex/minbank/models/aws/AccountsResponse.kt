/*
 * Holds one account as received in a JSON response and read through a Moshi adapter for this
 * class. Parsing fails if any field without a question mark is missing or null in the JSON.
 * Nullable fields such as alias, kid, paymentRestriction or userSortingOrder may be absent. Most
 * Boolean fields are per-account permission and display flags.
 */
package no.mivarex.minbank.models.aws

import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.models.ExternalProviderStatus
import com.squareup.moshi.JsonClass

/**
 * Moshi reads this annotation to supply an adapter that maps JSON keys to the constructor
 * parameters by their names.
 */
@JsonClass(generateAdapter = true)
data class AccountsResponse(
    val accountIdentifier: String,
    val accountNumber: String,
    val accountSubCategory: AccountSubCategory?,
    val alias: String?,
    val blocked: Boolean,
    val canBePrimary: Boolean,
    val canPayDomesticInstantlyFrom: Boolean,
    val category: AccountCategory,
    val creditCardTransferToAllowed: Boolean,
    val currency: String,
    val displayAccountDescription: String,
    val displayAvailableBalance: Boolean,
    val displayName: String,
    val displayTransactions: Boolean,
    val kid: String?,
    val logoAccessKey: String?,
    val owner: Boolean,
    val ownerName: String,
    val paymentFromAllowed: Boolean,
    val paymentRestriction: PaymentRestriction?,
    val paymentToAllowed: Boolean,
    val primary: Boolean,
    val prioritized: Boolean,
    val productType: String,
    val providerId: String,
    val providerLoginStatus: ExternalProviderStatus?,
    val providerLoginTokenExpiry: Long?,
    val providerType: String,
    val recurringTransferFromAllowed: Boolean,
    val recurringTransferToAllowed: Boolean,
    val showBookedBalance: Boolean,
    val standingOrdersFetchAllowed: Boolean,
    val status: String,
    val systemSortingOrder: Int,
    val transferFromAllowed: Boolean,
    val transferToAllowed: Boolean,
    val userSortingOrder: Int?,
    val visible: Boolean,
    val withdrawalAllowed: Boolean
)
