/*
 * Turns the backend account response into an AccountDto, then into an AccountWithBalance list
 * item, and builds recipient records from accounts. Three helpers choose the icon and colour
 * codes, and each checks providerType first. An "External" provider gets a logo looked up from its
 * providerId and no primary or secondary code. Other accounts get a colour from AccountColors and
 * codes based on their category. toAccountDto and toAccountWithBalance pass the same inputs to
 * these helpers, so the DTO's codes and the list item's icon fields agree.
 */
package no.mivarex.minbank.models.dto

import app.constants2.IconRes
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.models.ExternalProviderStatus
import no.mivarex.minbank.models.aws.AccountSubCategory
import no.mivarex.minbank.models.aws.AccountsResponse
import no.mivarex.minbank.models.aws.PaymentRestriction
import app.ui.AccountColors

/**
 * Only the exact, case-sensitive string "External" takes the logo branch. Any other providerType,
 * including "external", gets the category and product colour.
 */
fun resolveProductCode(
    providerType: String,
    providerId: String,
    category: AccountCategory,
    productType: String
): Int =
    if (providerType == "External") logoKeyToResIcon(providerId)
    else AccountColors.resolveAccountColor(category, productType)

/**
 * Returns null for external providers and for any category outside deposit, loan, unsecured loan
 * and credit card. For example, DEPOSIT with a null subCategory gives depositPrimary, because null
 * never equals SAVING_ACCOUNT.
 */
fun getPrimaryTypeCode(providerType: String, category: AccountCategory, subCategory: AccountSubCategory?)
= if (providerType == "External")
    null
else when (category) {
    AccountCategory.DEPOSIT -> if(subCategory == AccountSubCategory.SAVING_ACCOUNT) IconRes.savingsPrimary else IconRes.depositPrimary
    AccountCategory.LOAN, AccountCategory.UNSECUREDLOAN -> IconRes.loanPrimary
    AccountCategory.CREDITCARD -> IconRes.creditCardPrimary
    else -> null
}

/**
 * Mirrors getPrimaryTypeCode branch for branch. toAccountWithBalance uses the two results as icon
 * background and tint, so a change to one case should be matched here.
 */
fun getSecondaryTypeCode(providerType: String, category: AccountCategory, subCategory: AccountSubCategory?)
= if (providerType == "External")
    null
else when (category) {
    AccountCategory.DEPOSIT -> if(subCategory == AccountSubCategory.SAVING_ACCOUNT) IconRes.savingsSecondary else IconRes.depositSecondary
    AccountCategory.LOAN, AccountCategory.UNSECUREDLOAN -> IconRes.loanSecondary
    AccountCategory.CREDITCARD -> IconRes.creditCardSecondary
    else -> null
}

/**
 * A missing sub-category becomes UNKNOWN and a missing payment restriction becomes NONE. The
 * helpers still get the raw, possibly null accountSubCategory. That gives the same codes as
 * UNKNOWN, since both differ from SAVING_ACCOUNT.
 */
fun AccountsResponse.toAccountDto() =
    AccountDto(
    accountNumber = accountNumber,
    accountIdentifier = accountIdentifier,
    category = category,
    subCategory = accountSubCategory ?: AccountSubCategory.UNKNOWN,
    productType = productType,
    displayName = displayName,
    alias = alias,
    currency = currency,
    ownerName = ownerName,
    owner = owner,
    isPrimary = primary,
    isBlocked = blocked,
    canBePrimary = canBePrimary,
    canPayDomesticInstantlyFrom = canPayDomesticInstantlyFrom,
    systemSortingOrder = systemSortingOrder,
    userSortingOrder = if(visible) userSortingOrder else null,// hidden accounts get no user sorting order
    isVisible = visible,
    isPrioritized = prioritized,
    paymentFromAllowed = paymentFromAllowed,
    recurringTransferFromAllowed = recurringTransferFromAllowed,
    transferFromAllowed = transferFromAllowed,
    transferToAllowed = transferToAllowed,
    isWithdrawalAllowed = withdrawalAllowed,
    displayTransactions = displayTransactions,
    displayAvailableBalance = displayAvailableBalance,
    displayAccountDescription = displayAccountDescription,
    kid = kid,
    paymentRestriction = paymentRestriction?: PaymentRestriction.NONE,
    productCode = resolveProductCode(this.providerType, this.providerId, this.category, this.productType),
    primaryTypeCode = getPrimaryTypeCode(this.providerType, this.category, this.accountSubCategory),
    secondaryTypeCode = getSecondaryTypeCode(this.providerType, this.category, this.accountSubCategory),
    showBookedBalance = showBookedBalance,
    recurringTransferToAllowed = recurringTransferToAllowed,
    creditCardTransferToAllowed = creditCardTransferToAllowed,
    providerId = this.providerId,
    providerType = this.providerType,
    logoAccessKey = logoAccessKey,
    loginTokenExpiry = providerLoginTokenExpiry,
    providerLoginStatus = providerLoginStatus,
    paymentToAllowed = paymentToAllowed,
    standingOrdersFetchAllowed = standingOrdersFetchAllowed,
    status = status
)

/**
 * Balance starts as null. The icon fields are recomputed from the DTO's own provider and category
 * values rather than read from its stored codes.
 */
fun AccountDto.toAccountWithBalance() =
    AccountWithBalance(
    account = this,
    balance = null,
    iconRes = resolveProductCode(this.providerType, this.providerId, this.category, this.productType),
    iconBackgroundColorRes = getPrimaryTypeCode(this.providerType, this.category, this.subCategory),
    iconTintRes = getSecondaryTypeCode(this.providerType, this.category, this.subCategory),
    accountWithBalanceType = this.category.toAccountWithBalanceType()
)

/**
 * Keeps only the wrapped account's name and number. Balance and icon fields are dropped.
 */
fun AccountWithBalance.toRecipientDto() =
    RecipientDto(
        name = this.account.name,
        accountNumber = this.account.accountNumber
    )

/**
 * The payment account's displayName becomes the recipient name.
 */
fun PaymentAccountDto.toPaymentAccountRecipientDto() =
    RecipientDto(
        name = this.displayName,
        accountNumber = this.accountNumber
    )
