/*
 * Models one selectable entry with Int title and description values plus a selection flag, where
 * callers usually pass only isSelected and let the SlotConstants defaults fill the rest.
 */
package no.mivarex.minbank.features.settings.appearancesettings

import app.constants2.SlotConstants
import strings.StringLookup

sealed interface DescribedThemeChoice {
    val title: Int

    val description: Int

    val isSelected: Boolean

    data class DefaultDescribedThemeChoice(
        override val title: Int = SlotConstants.defaultDescribedThemeChoiceTitle,
        override val description: Int = SlotConstants.defaultDescribedThemeChoiceDescription,
        override val isSelected: Boolean
    ) : DescribedThemeChoice {
        /**
         * The prefix comes from StringLookup instead of the generated one, while equals and
         * hashCode stay generated from all three properties.
         */
        override fun toString(): String =
            StringLookup.lookup(3444) + title + ", description=" + description + ", isSelected=" + isSelected + ")"
    }
}
