/*
 * Carries one hero prediction period: whether it is monthly, how many of its days remain out of
 * the total, the opt-in status and one HeroAccountDto per predicted account. It is Serializable
 * and compares by value across all six properties, with a null list equal only to null.
 */
package no.mivarex.minbank.models.dto

import java.io.Serializable

class HeroDto(
    val timeFrame: List<Int>?,
    val monthly: Boolean,
    val remainingDays: Int,
    val totalDays: Int,
    val optInStatus: String,
    val predictions: List<HeroAccountDto>?
) : Serializable {
    /** Written from its caller (SafeToSpendMapper): the days of the month that bound a hero period that is not monthly (its time frame). */
    val paydays: List<Int>? get() = timeFrame

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeroDto) return false

        // Time frames compare element by element, so the same days in another order differ.
        if (timeFrame != other.timeFrame) return false
        if (monthly != other.monthly) return false
        if (remainingDays != other.remainingDays) return false
        if (totalDays != other.totalDays) return false
        if (optInStatus != other.optInStatus) return false
        if (predictions != other.predictions) return false

        return true
    }

    override fun hashCode(): Int {
        // The fold starts from the time frame's hash, 0 when null: a null time frame with monthly
        // true gives 31*0+1 = 1 after the next step.
        var result = timeFrame?.hashCode() ?: 0
        result = 31 * result + (if (monthly) 1 else 0)
        result = 31 * result + remainingDays.hashCode()
        result = 31 * result + totalDays.hashCode()
        result = 31 * result + optInStatus.hashCode()
        result = 31 * result + (predictions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HeroDto(timeFrame=$timeFrame, monthly=$monthly, remainingDays=$remainingDays, totalDays=$totalDays, optInStatus=$optInStatus, predictions=$predictions)"
    }
}
