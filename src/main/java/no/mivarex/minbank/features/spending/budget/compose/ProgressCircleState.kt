/*
 * Models what a budget progress circle shows: a fill percentage plus either an icon or a text
 * label, each with a theme. Both variants write their own equality, hashing and string form, so
 * two states built from equal fields compare equal.
 */
package no.mivarex.minbank.features.spending.budget.compose

import app.ui.model.IconSpec

/**
 * Sealed, so a when over a state can cover both variants without an else branch.
 */
sealed interface ProgressCircleState {
    class ProgressCircleIcon(
        val percentage: Float,
        val icon: IconSpec,
        val theme: ProgressTheme,
    ) : ProgressCircleState {
        /**
         * Equal only to the same variant with equal percentage, icon and theme. An icon state
         * never equals a text state, even when the percentage and theme match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProgressCircleIcon) return false
            return percentage == other.percentage &&
                    icon == other.icon &&
                    theme == other.theme
        }

        override fun hashCode(): Int {
            var result = percentage.hashCode()
            result = 31 * result + icon.hashCode()
            result = 31 * result + theme.hashCode()
            return result
        }

        override fun toString() =
            "ProgressCircleIcon(percentage=$percentage, icon=$icon, theme=$theme)"
    }

    class ProgressCircleText(
        val percentage: Float,
        val text: String,
        val theme: ProgressTheme,
    ) : ProgressCircleState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProgressCircleText) return false
            return percentage == other.percentage &&
                    text == other.text &&
                    theme == other.theme
        }

        override fun hashCode(): Int {
            var result = percentage.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + theme.hashCode()
            return result
        }

        override fun toString() =
            "ProgressCircleText(percentage=$percentage, text=$text, theme=$theme)"
    }
}
