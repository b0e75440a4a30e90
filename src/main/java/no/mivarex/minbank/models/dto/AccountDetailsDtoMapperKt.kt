/*
 * Turns an account-details response into an AccountDetailsDto, converting the optional loan,
 * deposit and credit-card parts only when the response contains them. Money values go through
 * responseToDto. Several text codes become enums through valueOf, which throws
 * IllegalArgumentException when the text matches no constant, so an unknown code in a loan section
 * makes the whole mapping fail. mapRoles turns roles into categories and groups them per user
 * before they are stored.
 */
@file:JvmName("AccountDetailsDtoMapperKt")

package no.mivarex.minbank.models.dto

import strings.StringLookup
import app.money.responseToDto
import no.mivarex.minbank.models.aws.AccountsDetailsResponse
import no.mivarex.minbank.models.aws.BsuInfoResponse
import no.mivarex.minbank.models.aws.RoleResponse

// Groups the roles by user name; each group and the groups themselves are ordered by role weight.
private fun mapRoles(roles: List<RoleResponse>): List<Pair<String?, List<RoleDto>>> =
  roles
    .filter { it.roleName != null }
    .distinct()
    .map { roleResponse ->
      val role = when {
        // A role name that is exactly the empty string becomes EMPTY_ROLE, because nulls were
        // already removed by the filter above. distinct drops entries that are equal under
        // RoleResponse's equals before the mapping runs.
        roleResponse.roleName.isNullOrEmpty() -> RoleCategory.EMPTY_ROLE
        else -> RoleCategory.values().find {
          // Matches enum names exactly after upper-casing the first character and turning each
          // occurrence of StringLookup.a(13336) into "_"; anything else becomes UNKNOWN.
          it.name == roleResponse.roleName.replaceFirstChar { firstChar -> firstChar.uppercase() }.replace(StringLookup.a(13336), "_")
        } ?: RoleCategory.UNKNOWN
      }
      // weight is the category's declaration position in RoleCategory, so sorting by weight
      // follows enum order. For example, a user holding categories with ordinals 3 and 1 gets the
      // list [1, 3], and that group is ranked by 1 among the groups.
      RoleDto(
        roleName = role,
        userName = roleResponse.userName,
        weight = role.ordinal
      )
    }
    .groupBy { it.userName }
    .mapValues {
      // groupBy never produces an empty list, so the later first() always finds the group's
      // lowest-weight role after this sort. sortedBy is stable, so groups whose lowest weights are
      // equal keep the order in which their user names first appeared.
      it.value.sortedBy(RoleDto::weight)
    }
    .map { (key, roleDto) -> key to roleDto }
    .sortedBy { it.second.first().weight }

internal fun AccountsDetailsResponse.toAccountDetailsDto(): AccountDetailsDto {
  return AccountDetailsDto(
    loanAccountConditions = loan?.run {
      // Before lookup, Å in the loan type is replaced by A, so a type spelled with Å matches a
      // constant spelled with A. Any other text that matches no constant still throws, as do
      // unmatched repayment, interest and collateral codes.
      LoanAccountConditionsDto(
        repaymentMethod = RepaymentMethod.valueOf(repaymentMethod),
        amountPerPayment = amountPerPayment.responseToDto(),
        currentCreditLimit = currentCreditLimit.responseToDto(),
        currentPrincipalAmount = currentPrincipalAmount.responseToDto(),
        totalDisbursedAmount = totalDisbursedAmount.responseToDto(),
        feesPerPayment = feesPerPayment.responseToDto(),
        interestType = InterestType.valueOf(interestType),
        accruedInterest = accruedInterest.responseToDto(),
        originalCreditLimit = originalCreditLimit.responseToDto(),
        productName = productName,
        creditClassification = creditClassification,
        collateralClassification = CollateralClassification.valueOf(collateralClassification),
        maturityDate = maturityDate,
        iban = iban,
        disbursementDate = disbursementDate,
        paymentMethod = paymentMethod,
        bic = bic,
        paymentsPerYear = paymentsPerYear,
        effectiveInterestRate = effectiveInterestRate,
        balance = balance.responseToDto(),
        fixedInterestEndDate = fixedInterestEndDate,
        openingDate = openingDate,
        defaultAmount = defaultAmount,
        interestDetails = interestDetails,
        interestOnlyEndDate = interestOnlyEndDate,
        interestRateChangeDate = interestRateChangeDate,
        latestDefaultDate = latestDefaultDate,
        legalEntity = legalEntity,
        loanType = LoanType.valueOf(loanType.replace('Å', 'A')),
        paymentAccount = paymentAccount,
        reminders = reminders,
        nextPaymentDate = nextPaymentDate
      )
    },
    ownerName = ownerName,
    roles = mapRoles(roles),
    alias = alias,
    depositAccountConditions = deposit?.run {
      DepositAccountConditionsDto(
        freeWithdrawals = freeWithdrawals,
        depositInterestRate = depositInterestRate?.map {
          // The interest-rate lists are copied element by element into InterestRateDto, and a null
          // list stays null instead of becoming empty.
          InterestRateDto(
            amount = it.amount.responseToDto(),
            rate = it.rate
          )
        },
        restrictedWithdrawalAmount = restrictedWithdrawalAmount?.responseToDto(),
        remainingFreeWithdrawals = remainingFreeWithdrawals,
        bsu = bsu?.toBsuInfoDto(),
        overdraftInterestRate = overdraftInterestRate,
        iban = iban,
        feesThisYear = feesThisYear?.responseToDto(),
        creditInterestRate = creditInterestRate?.map {
          InterestRateDto(
            amount = it.amount.responseToDto(),
            rate = it.rate
          )
        },
        bic = bic,
        debitInterestThisYear = debitInterestThisYear?.responseToDto(),
        debitInterestPreviousYear = debitInterestPreviousYear?.responseToDto(),
        creditInterestThisYear = creditInterestThisYear?.responseToDto(),
        creditInterestPreviousYear = creditInterestPreviousYear?.responseToDto()
      )
    },
    creditAccountConditions = creditCard?.run {
      CreditAccountConditionsDto(
        accountReference = accountStatus,
        currentMinimumAmount = currentMinimumAmount?.responseToDto(),
        productName = productName,
        overdueAmount = overdueAmount?.responseToDto(),
        overdueDate = overdueDate,
        directDebitAgreementEnabled = directDebitAgreementEnabled,
        allowedTransferCreditAccounts = allowedTransferCreditAccounts
      )
    },
    accountNumber = accountNumber,
    type = type,
    openingDate = openingDate
  )
}

/**
 * Converts all six BSU amounts with responseToDto. Unlike the deposit fields that call it, none of
 * these amounts goes through a null-safe call first.
 */
fun BsuInfoResponse.toBsuInfoDto(): BsuInfoDto {
  return BsuInfoDto(
    savedThisYear = savedThisYear.responseToDto(),
    frozenInterest = frozenInterest.responseToDto(),
    maxSavingAllowedTotal = maxSavingAllowedTotal.responseToDto(),
    maxSavingAllowedPerYear = maxSavingAllowedPerYear.responseToDto(),
    lockedAmount = lockedAmount.responseToDto(),
    totalAmount = totalAmount.responseToDto()
  )
}
