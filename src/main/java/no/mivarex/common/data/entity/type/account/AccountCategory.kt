/*
 * Lists the account kinds a response can carry; the companion returns the six EXTERNAL_ constants
 * as a group, with or without EXTERNAL_LOAN.
 */
package no.mivarex.common.data.entity.type.account

enum class AccountCategory {
    DEPOSIT,
    LOAN,
    UNSECUREDLOAN,
    CREDITCARD,
    CHARGECARD,
    PREPAIDCARD,
    EXTERNAL_CONSUMPTION,
    EXTERNAL_CARD,
    EXTERNAL_LOAN,
    EXTERNAL_LOCKED_SAVINGS,
    EXTERNAL_OPEN_SAVINGS,
    EXTERNAL_UNKNOWN,
    OTHER;

    companion object {
        fun getExternalCategories(): List<AccountCategory> = listOf(
            EXTERNAL_CONSUMPTION,
            EXTERNAL_CARD,
            EXTERNAL_LOAN,
            EXTERNAL_LOCKED_SAVINGS,
            EXTERNAL_OPEN_SAVINGS,
            EXTERNAL_UNKNOWN
        )

        /**
         * Filters a freshly built list on each call, giving five constants in declaration order.
         */
        fun getExternalCategoriesExceptLoan(): List<AccountCategory> = getExternalCategories().filter { it != EXTERNAL_LOAN }
    }
}
