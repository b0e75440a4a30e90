/*
 * Three variants of a titled, selectable entry, each defaulting its title to its own SlotConstants
 * field and requiring isSelected.
 */
package no.mivarex.minbank.features.settings.appearancesettings

import app.constants2.SlotConstants
import strings.StringLookup

sealed interface TitledChoice {
    val title: Int

    val isSelected: Boolean

    /**
     * The generated equals compares title and isSelected, so two instances built with the default
     * title and the same flag are equal.
     */
    data class FirstTitledChoice(
        override val title: Int = SlotConstants.firstTitledChoiceTitle,
        override val isSelected: Boolean
    ) : TitledChoice {
        /**
         * The prefix is looked up by number, so the printed text depends on StringLookup's table.
         */
        override fun toString(): String =
            StringLookup.lookup(9713) + title + ", isSelected=" + isSelected + ")"
    }

    data class SecondTitledChoice(
        override val title: Int = SlotConstants.secondTitledChoiceTitle,
        override val isSelected: Boolean
    ) : TitledChoice {
        override fun toString(): String =
            StringLookup.lookup(9631) + title + ", isSelected=" + isSelected + ")"
    }

    data class ThirdTitledChoice(
        override val title: Int = SlotConstants.thirdTitledChoiceTitle,
        override val isSelected: Boolean
    ) : TitledChoice {
        override fun toString(): String =
            StringLookup.lookup(9645) + title + ", isSelected=" + isSelected + ")"
    }
}
