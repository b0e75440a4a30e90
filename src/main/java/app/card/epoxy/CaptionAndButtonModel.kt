/*
 * Holds a caption, an optional action hint and an optional click callback with value semantics:
 * equals, hashCode and toString all cover the same three fields, in the same order.
 */
package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

class CaptionAndButtonModel(
    val text: String,
    private val actionHint: String? = null,
    private var clickListener: (() -> Unit)? = null
) : CarouselDefaults() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptionAndButtonModel) return false

        if (text != other.text) return false
        if (actionHint != other.actionHint) return false
        if (clickListener != other.clickListener) return false

        return true
    }

    /**
     * Seeds with text and folds in each nullable field as 0 when null; for text "a" with both
     * others null the result is 97*31*31 = 93217.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (actionHint?.hashCode() ?: 0)
        result = 31 * result + (clickListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CaptionAndButton(text=$text, actionHint=$actionHint, clickListener=$clickListener)"
    }
}
