/*
 * Models a chosen payday as either a numbered day or the last day of the month, each labelled
 * through StringLookup.
 */
package payday.schedule

import strings.StringLookup

sealed class DayOfMonth(open val day: Int) {

    data class Day(override val day: Int) : DayOfMonth(day) {
        override fun toString(): String = StringLookup.getString(1011) + day + ")"
    }

    object LastDay : DayOfMonth(32) {
        override fun equals(other: Any?): Boolean = this === other || other is LastDay

        override fun hashCode(): Int = -1714202683

        override fun toString(): String = StringLookup.getString(1029)
    }

    companion object {
        /**
         * Returns Day(1) through Day(31), followed by LastDay.
         */
        fun daysOfMonth(): List<DayOfMonth> =
            (1..31).map { Day(it) } + LastDay
    }
}
