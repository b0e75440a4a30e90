/*
 * Carries an optional title, message and button label plus an optional View click listener,
 * compared and hashed by all four fields so that equal inputs yield equal models.
 */
package app.card.epoxy

import android.view.View
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import strings.StringLookup

class MessageWithButtonModel(
    val title: String?,
    val message: String?,
    val buttonText: String?,
    val onClickListener: View.OnClickListener? = null
) : CarouselDefaults() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageWithButtonModel) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (buttonText != other.buttonText) return false
        if (onClickListener != other.onClickListener) return false

        return true
    }

    override fun hashCode(): Int {
        // Every field here is nullable, so the seed is 0 when title is null; a model with all four
        // fields null hashes to 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (onClickListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The prefix comes from StringLookup by numeric key and is joined straight onto the title
        // with no separator added here.
        val prefix = StringLookup.get(8841)
        return "$prefix$title, message=$message, buttonText=$buttonText, onClickListener=$onClickListener)"
    }
}
