/*
 * Five title-and-selection variants form a closed set, so a when over ThemeOption can cover every
 * case without an else, and adding a variant forces those branches to change. Each variant
 * defaults its title to its own SlotConstants field, leaving isSelected as the only required
 * argument.
 */
package no.mivarex.minbank.features.settings.appearancesettings

import app.constants2.SlotConstants
import strings.StringLookup

sealed interface ThemeOption {
    val title: Int

    /**
     * No variant gives this a default, so every construction must state it.
     */
    val isSelected: Boolean

    data class LightThemeOption(
        override val title: Int = SlotConstants.lightThemeOptionTitle,
        override val isSelected: Boolean
    ) : ThemeOption {
        /**
         * Each toString here follows one pattern: a StringLookup prefix, then title and
         * isSelected, then a closing parenthesis.
         */
        override fun toString(): String =
            StringLookup.lookup(13260) + title + ", isSelected=" + isSelected + ")"
    }

    data class DarkThemeOption(
        override val title: Int = SlotConstants.darkThemeOptionTitle,
        override val isSelected: Boolean
    ) : ThemeOption {
        override fun toString(): String =
            StringLookup.lookup(13270) + title + ", isSelected=" + isSelected + ")"
    }

    data class SystemThemeOption(
        override val title: Int = SlotConstants.systemThemeOptionTitle,
        override val isSelected: Boolean
    ) : ThemeOption {
        override fun toString(): String =
            StringLookup.lookup(13196) + title + ", isSelected=" + isSelected + ")"
    }

    data class HighContrastThemeOption(
        override val title: Int = SlotConstants.highContrastThemeOptionTitle,
        override val isSelected: Boolean
    ) : ThemeOption {
        override fun toString(): String =
            StringLookup.lookup(13204) + title + ", isSelected=" + isSelected + ")"
    }

    data class AccentThemeOption(
        override val title: Int = SlotConstants.accentThemeOptionTitle,
        override val isSelected: Boolean
    ) : ThemeOption {
        override fun toString(): String =
            StringLookup.lookup(13216) + title + ", isSelected=" + isSelected + ")"
    }
}
