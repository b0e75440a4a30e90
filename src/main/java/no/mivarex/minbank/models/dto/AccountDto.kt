package no.mivarex.minbank.models.dto

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.models.ExternalProviderStatus
import no.mivarex.minbank.models.aws.AccountSubCategory
import no.mivarex.minbank.models.aws.PaymentRestriction

/**
 * One of the customer's accounts, internal or external, as toAccountDto builds it from the
 * accounts response. Parcelable so it travels inside AccountWithBalance. isVisible is a var: the
 * saving accounts filter sets it in place.
 */
@Parcelize
data class AccountDto(
    val accountNumber: String,
    val accountIdentifier: String,
    val category: AccountCategory,
    val subCategory: AccountSubCategory,
    val productType: String,
    val displayName: String,
    val alias: String?,
    val currency: String,
    val ownerName: String,
    val owner: Boolean,
    val isPrimary: Boolean,
    val isBlocked: Boolean,
    val canBePrimary: Boolean,
    val canPayDomesticInstantlyFrom: Boolean,
    val systemSortingOrder: Int,
    val userSortingOrder: Int?,
    var isVisible: Boolean,
    val isPrioritized: Boolean,
    val paymentFromAllowed: Boolean,
    val recurringTransferFromAllowed: Boolean,
    val transferFromAllowed: Boolean,
    val transferToAllowed: Boolean,
    val isWithdrawalAllowed: Boolean,
    val displayTransactions: Boolean,
    val displayAvailableBalance: Boolean,
    val displayAccountDescription: String,
    val kid: String?,
    val paymentRestriction: PaymentRestriction,
    val productCode: Int,
    val primaryTypeCode: Int?,
    val secondaryTypeCode: Int?,
    val showBookedBalance: Boolean,
    val recurringTransferToAllowed: Boolean,
    val creditCardTransferToAllowed: Boolean,
    val providerId: String,
    val providerType: String,
    val logoAccessKey: String?,
    val loginTokenExpiry: Long?,
    val providerLoginStatus: ExternalProviderStatus?,
    val paymentToAllowed: Boolean,
    val standingOrdersFetchAllowed: Boolean,
    /**
     * Whether an age-restricted customer may see the account (AccountRepositoryImpl keeps only
     * these for them). The accounts response carries no such flag, so it is null, not visible,
     * unless a caller sets it.
     */
    val visibleWhenAgeRestricted: Boolean? = null,
    /** Whether a loan account takes a downpayment, and draws down (the loan details' actions); null unless set. */
    val canDownpay: Boolean? = null,
    val canDrawdown: Boolean? = null,
    /**
     * Whether the account may be a hero account and whether it shows in the hero settings. The
     * accounts response carries neither flag, so both are null unless a caller sets them.
     */
    val eligibleForHero: Boolean? = null,
    val visibleForHero: Boolean? = null,
    /** The account's status in the accounts response (null where a caller builds the account without it). */
    val status: String? = null,
    /** Whether the server has a balance prediction for the account (hero settings); null unless set. */
    val predictionAvailable: Boolean? = null,
    /** Whether the account is ticked in the profile's account list sheet (the primary account choice); false unless set. */
    val isChecked: Boolean = false,
    /**
     * Written from their caller (AccountSpendingViewModel, the spending accounts' list): the account's visibility flags
     * that decide whether it is offered there. The accounts response read here carries none of them, so they are null
     * (and the account not offered) unless a caller sets them.
     */
    val cbVisible: Boolean? = null,
    val bbVisible: Boolean? = null,
    val spo: String? = null,
    val isSpoVisible: Boolean = false,
) : Parcelable {
    /** Whether the account counts in the spending overview (AccountSpendingViewModel marks it from the spending config). */
    @IgnoredOnParcel
    var includedInSpending: Boolean = false

    /** A copy with every field the same (AccountSpendingViewModel's copy of each account before it marks it). */
    fun copyOf(): AccountDto = copy()


    /**
     * The name shown for the account: the customer's own alias when it is set, else the bank's
     * display name.
     */
    val name: String
        get() = alias?.takeIf { it.isNotBlank() } ?: displayName

    val primary: Boolean
        get() = isPrimary

    val prioritized: Boolean
        get() = isPrioritized

    /** The id that the account lists diff rows on. */
    val id: String
        get() = accountIdentifier

    /** The caption under the name in the account settings rows: the account number. */
    val caption: String
        get() = accountNumber

    /** The icon of the account settings rows: productCode, the provider's logo for external accounts. */
    val iconRes: Int
        get() = productCode

    /** Where the account is held: the provider type, "External" for other banks' accounts. */
    val origin: String
        get() = providerType

    /** Whether the account's front-page switch is on: its visibility. */
    val active: Boolean?
        get() = isVisible

    /** The hero settings rows: the customer's own sort position, and the account's type (its product code). */
    val position: Int?
        get() = userSortingOrder
    val accountType: Int
        get() = productCode

    /** "Internal" or "External": where the account is held (the provider type), as the overview's account rows compare it. */
    val type: String
        get() = providerType

    /** Where the account is held, as the payment flow's account pickers compare it ("External" for other banks' accounts): the provider type. */
    val accountSource: String
        get() = providerType

    /** The key the account screens are opened with: the account identifier. */
    val accountKey: String
        get() = accountIdentifier

    /** The account's identifier (a standing order's credit account compared with the account in detail). */
    val identifier: String
        get() = accountIdentifier

    /** Whether a payment may be made from the account (the overview's swipe to pay). */
    val isPaymentAllowed: Boolean?
        get() = paymentFromAllowed

    /** Whether the account may be topped up by a payment to it (the overview's swipe on an external account). */
    val isTopUpAllowed: Boolean
        get() = paymentToAllowed

    /** The provider the account is held at, its id. */
    val providerName: String
        get() = providerId

    /** The external provider's login status (expired when the customer must log in again). */
    val providerStatus: ExternalProviderStatus?
        get() = providerLoginStatus
    val externalProviderStatus: ExternalProviderStatus?
        get() = providerLoginStatus

    /** The account row's description line and product type (the overview's account rows). */
    val accountTypeSlot: String
        get() = displayAccountDescription
    val description: String
        get() = productType

    /** The account's category (the balance loader maps it to the balance type to fetch). */
    val accountCategory: AccountCategory
        get() = category

    /** The provider whose balances and transactions an external account has (account details). */
    val externalId: String
        get() = providerId
    /** The account's name as the details screen titles it. */
    val accountName: String
        get() = name
    /** Saving agreements (standing orders) may be fetched for the account. */
    val isEligibleForAgreements: Boolean
        get() = standingOrdersFetchAllowed
    /** A fixed saving (a recurring transfer) may go to the account. */
    val allowsFixedSaving: Boolean
        get() = recurringTransferToAllowed
    /** A standing order (a recurring transfer) may go from the account. */
    val allowsStandingOrder: Boolean?
        get() = recurringTransferFromAllowed
    /** A transfer may go from the account. */
    val allowsQuickTransfer: Boolean?
        get() = transferFromAllowed
    /** The profile details' names: whether this is the customer's primary account (its name: [accountName]). */
    val isPrimaryAccount: Boolean
        get() = isPrimary

    /** The profile's account list sheet: the customer's nickname for the account (its alias), whether it is ticked, and its number as the sheet's rows name it. */
    val nickname: String?
        get() = alias
    val isSelected: Boolean
        get() = isChecked
    val accountId: String
        get() = accountNumber
    /** Written from its caller (the account list): an external provider's account. */
    fun isExternal(): Boolean = category in AccountCategory.getExternalCategories()
    /** Written from its caller (the account list): one of the bank's own accounts. */
    fun isInternal(): Boolean = !isExternal()
    /** Written from its caller (the account list): null when the response had no status. */
    fun isOpen(): Boolean? = status?.let { !it.equals("CLOSED", ignoreCase = true) }
}
