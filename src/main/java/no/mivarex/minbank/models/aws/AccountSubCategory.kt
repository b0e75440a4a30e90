/*
 * Declares the account subcategories as a fixed set of enum constants, covering current, saving,
 * loan, currency and stock accounts among others, with UNKNOWN as the last member.
 */
package no.mivarex.minbank.models.aws

enum class AccountSubCategory { CURRENT_ACCOUNT,
      SAVING_ACCOUNT,
      FIXED_RATE_ACCOUNT,
      CURRENCY_ACCOUNT,
      STOCK_SAVING_ACCOUNT,
      TAX_ACCOUNT,
      BSU_ACCOUNT,
      CLIENT_ACCOUNT,
      ESCROW_ACCOUNT,
      LORO_NOSTRO_ACCOUNT,
      MORTGAGE_LOAN,
      OTHER_LOANS,
      STOCK_CURRENT_ACCOUNT,
      STOCK_SAVING_ACCOUNT_WITH_VFA,
      CASHPOOL_ACCOUNT,
      CURRENT_ACCOUNT_NOTPAYABLE,
      SAVING_ACCOUNT_NOTPAYABLE,
      STOCK_CURRENT_ACCOUNT_WITH_VFA,
      UNKNOWN
}
