/*
 * A rate state is either none, or a currency with an optional rate, date and flag.
 */
package app.payments.state2

sealed interface RateState {
  data object RateStateNone: RateState
  data class RateStateSuccess(
    val currencyCode: String,
    val rate : Double?=null,
    val rateDate: String?=null,
    val flag: Int?
  ): RateState
}
