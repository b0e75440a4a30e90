/*
 * Groups two enums, fund types and transaction kinds, under one object.
 */
package no.mivarex.navigation.funds.product

object FundProductFragmentNavArgs {
    enum class FundType {
        GENERAL, ASK, IPS, NONE
    }
    enum class FundTransaction() {
        BUY, SELL, SWITCH
    }


}
