/*
 * Holds three optional lists of ConsentAccount under info, balances and transactions, with
 * toString printing them after a StringLookup prefix.
 */
package no.mivarex.minbank.models.ciam

import com.squareup.moshi.JsonClass
import strings.StringLookup

@JsonClass(generateAdapter = true)
data class AISPAccessInformation(
    val info: List<ConsentAccount>?,
    val balances: List<ConsentAccount>?,
    val transactions: List<ConsentAccount>?
) {
    override fun toString(): String =
        StringLookup.a(10903) + info + ", balances=" + balances + ", transactions=" + transactions + ")"
}
