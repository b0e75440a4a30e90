package app.card.epoxy

/**
 * A chip of a horizontal chip group: its text, whether it is checked, and the callback of its
 * checked state.
 */
data class Chip2(
    val text: String,
    val isChecked: Boolean,
    val contentDescription: String? = null,
    val onCheckedChange: (Boolean) -> Unit,
) {
    /**
     * The defaults bridge the decompiled Java callers use: each set bit of the mask takes that
     * parameter's default, as Kotlin's own defaults constructor does.
     */
    constructor(
        text: String,
        isChecked: Boolean,
        contentDescription: String?,
        onCheckedChange: (Boolean) -> Unit,
        mask: Int,
        marker: Any?
    ) : this(text, isChecked, if (mask and 4 != 0) null else contentDescription, onCheckedChange)
}
