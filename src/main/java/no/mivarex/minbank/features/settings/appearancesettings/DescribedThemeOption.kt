/*
 * Two variants of a selectable entry share the same three properties. Each variant fills its title
 * and description from its own SlotConstants fields, so when the defaults are kept, the variant
 * type and isSelected tell entries apart.
 */
package no.mivarex.minbank.features.settings.appearancesettings

import app.constants2.SlotConstants
import strings.StringLookup

sealed interface DescribedThemeOption {
    val title: Int

    val description: Int

    val isSelected: Boolean

    data class PrimaryDescribedThemeOption(
        override val title: Int = SlotConstants.primaryDescribedThemeOptionTitle,
        override val description: Int = SlotConstants.primaryDescribedThemeOptionDescription,
        override val isSelected: Boolean
    ) : DescribedThemeOption {
        /**
         * Replaces the generated prefix with a looked-up string, and the fields after it follow
         * constructor order.
         */
        override fun toString(): String =
            StringLookup.lookup(4723) + title + ", description=" + description + ", isSelected=" + isSelected + ")"
    }

    data class SecondaryDescribedThemeOption(
        override val title: Int = SlotConstants.secondaryDescribedThemeOptionTitle,
        override val description: Int = SlotConstants.secondaryDescribedThemeOptionDescription,
        override val isSelected: Boolean
    ) : DescribedThemeOption {
        override fun toString(): String =
            StringLookup.lookup(4734) + title + ", description=" + description + ", isSelected=" + isSelected + ")"
    }
}
