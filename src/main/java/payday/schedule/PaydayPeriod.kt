package payday.schedule

import androidx.annotation.StringRes
import app.constants2.SlotConstants
import phone.ValueHolder
import strings.StringLookup

sealed interface PaydayPeriod {
    val name: Int
    val days: ValueHolder<List<DayOfMonth>>

    /** Written from its callers (the settings' view model and period sheet): the period's days. */
    val period: ValueHolder<List<DayOfMonth>> get() = days

    data class PaydayToPayday(
        override val days: ValueHolder<List<DayOfMonth>>,
        @StringRes
        override val name: Int = SlotConstants.PAYDAY_LABEL,
    ) : PaydayPeriod

    object Standard : PaydayPeriod {
        // A new instance is built on every access
        override val days: ValueHolder<List<DayOfMonth>>
            get() = ValueHolder(emptyList())
        override val name: Int
            get() = SlotConstants.STANDARD_LABEL

        /**
         * Equality and hashing are fixed per type, so any Standard reference matches in sets and
         * maps, although days differs by identity.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Standard

        override fun hashCode(): Int = -181849714

        override fun toString(): String = StringLookup.getString(10544)
    }
}
