/*
 * Defines the closed set of content variants a cell can show on its right side as a sealed
 * interface, so a `when` over CellItem can be exhaustive. Each variant is an immutable value:
 * objects for slots without data, and data classes carrying text, money with its format, icons,
 * and click or change callbacks. Only TextButton and Status2 override the inherited weight; every
 * other variant reports null. Most data classes replace the generated toString with their own
 * label and field names.
 */
package no.mivarex.tetris.library.components.cell.right

import androidx.compose.ui.graphics.Color
import app.currency3.MoneyFormat
import app.ui.model.IconSpec
import app.ui.model.Money
import strings.StringLookup

sealed interface CellItem {
    // Layout weight of the item; items without their own weight have none.
    val weight: Float? get() = null

    object Spacer : CellItem
    object Empty : CellItem

    /**
     * The internal constructor means instances can be created only from code in this module.
     */
    data class Navigation internal constructor(
        val navigationType: NavigationType = NavigationType.Internal
    ) : CellItem {
        override fun toString(): String {
            return "Navigation(type=$navigationType)"
        }
    }

    data class BalanceAndNavigation internal constructor(
        val money: Money,
        val format: MoneyFormat = MoneyFormat.Default(),
        val isEmphasized : Boolean = false,
        val navigationType: NavigationType = NavigationType.Internal,
    ) : CellItem {
        /**
         * The emphasis flag is printed under the label isBalanceEmphasized, not under its property
         * name.
         */
        override fun toString(): String {
            return "BalanceAndNavigation(money=$money, format=$format, isBalanceEmphasized=$isEmphasized, navigationType=$navigationType)"
        }
    }

    /**
     * Because onClick is part of the generated equals and hashCode, two buttons with the same text
     * can still be unequal if their lambdas are different objects.
     */
    data class TextButton internal constructor(
        val text: String,
        val enabled: Boolean = true,
        override val weight: Float? = null,
        val onClick: () -> Unit,
    ) : CellItem {
        override fun toString(): String {
            return "TextButton(text=$text, isEnabled=$enabled, weight=$weight, onClick=$onClick)"
        }
    }

    data class Checkbox(
        val checked: Boolean,
        val onCheckedChange: (Boolean) -> Unit,
    ) : CellItem

    /**
     * Unlike Checkbox, whose callback is required, Toggle accepts a null onCheckedChange.
     */
    data class Toggle(
        val checked: Boolean,
        val onCheckedChange: ((Boolean) -> Unit)?,
    ) : CellItem {
        override fun toString(): String {
            return "${StringLookup.get(1736)}$checked, onCheckedChange=$onCheckedChange)"
        }
    }

    sealed class DirectCellItem constructor() : CellItem

    /**
     * Prints under the label Status, and the default weight of null is printed as null.
     */
    data class Status2 internal constructor(
        val text: String,
        override val weight: Float? = null
    ) : CellItem {
        override fun toString(): String {
            return "Status(text=$text, weight=$weight)"
        }
    }

    data class Icon2 internal constructor(val icon: IconSpec) : CellItem {
        override fun toString(): String {
            return "Icon(icon=$icon)"
        }
    }

    /**
     * Has no toString override, so the generated one lists expanded, animationLabel and tint.
     */
    data class Expand internal constructor(
        val expanded: Boolean,
        val animationLabel: String,
        val tint: Color? = null
    ) : CellItem

    sealed class IndirectCellItem() : CellItem

    data class StatusAndNavigation internal constructor(
        val text: String
    ) : CellItem

    data class ActionAndNavigation internal constructor(
        val text: String
    ) : CellItem

    /**
     * Carries the same money fields as BalanceAndNavigation but has no navigation type, and each
     * instance built without a format gets its own MoneyFormat.Default().
     */
    data class Balance  internal constructor(
        val money: Money,
        val format: MoneyFormat = MoneyFormat.Default(),
        val isEmphasized : Boolean = false
    ) : CellItem {
        override fun toString(): String {
            return "Balance(money=$money, format=$format, isEmphasized=$isEmphasized)"
        }
    }

}
