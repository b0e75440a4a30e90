package no.mivarex.common.data.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Parcelize generates the parceling code; BigDecimal keeps amounts exact in decimal.
 */
@Parcelize
data class MoneyDto(
    val currency: String,
    val value: BigDecimal,
) : Parcelable {
    /** The name some callers read [value] under. */
    val amount: BigDecimal
        get() = value
}
