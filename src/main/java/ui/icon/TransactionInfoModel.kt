package ui.icon

import androidx.annotation.ColorInt

/**
 * The texts of a transaction's top header (counterpart name, subhead, date, amount and message) and how its
 * background is drawn: striped when highlighted, in colorValue. Only the name is always shown.
 */
data class TransactionInfoModel(
    val amount: String? = null,
    val name: String,
    val date: String? = null,
    val isHighlighted: Boolean = false,
    @ColorInt val colorValue: Int = 0,
    val subhead: String? = null,
    val contentDescription: String? = null,
    val message: String? = null,
)
