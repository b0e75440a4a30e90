/*
 * Shows text cut to trimLength characters plus an ellipsis while collapsed, and the full text when
 * expanded. Every setText call stores the full text and rebuilds the trimmed copy. toggleCollapsed
 * and setTrimLength then only choose or rebuild which copy is passed to the superclass. setText
 * must have run before those methods or getOriginalText, because the lateinit fields are unset
 * until then.
 */
package no.mivarex.minbank.common.view.widgets

import android.content.Context
import android.content.res.TypedArray
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import resourceids.StyleableIds

class ExpandableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private lateinit var originalText: CharSequence
    private lateinit var trimmedText: CharSequence
    private lateinit var bufferType: TextView.BufferType
    /**
     * Starts collapsed, so the first setText shows the trimmed text.
     */
    private var collapsed: Boolean = true

    private var trimLength: Int = 0

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            StyleableIds.expandableTextView,
        )
        this.trimLength = typedArray.getInt(
            StyleableIds.expandableTextViewTrimLength,
            50,
        ) // Returns 50 if trimLength not found
        typedArray.recycle()
    }

    private fun getDisplayableText(): CharSequence = if (collapsed) trimmedText else originalText

    private fun trimText(text: CharSequence): CharSequence {
        originalText = text
        // Blank text and text no longer than trimLength are shown unchanged, with no ellipsis.
        return if (text.isBlank() || originalText.length <= trimLength) { // orig text not longer than trim length
            originalText
        } else {
            SpannableStringBuilder(originalText, 0, trimLength + 1)
                .append("...")
        }
    }

    private fun updateDisplayedText() {
        // Calls super so that the text is displayed without running the trimming in the overridden
        // setText again.
        super.setText(getDisplayableText(), bufferType)
    }

    fun getOriginalText(): CharSequence = originalText

    fun getTrimLength(): Int = trimLength

    override fun setText(
        text: CharSequence,
        type: TextView.BufferType,
    ) {
        trimmedText = trimText(text)
        bufferType = type
        updateDisplayedText()
    }

    fun setTrimLength(trimLength: Int) {
        this.trimLength = trimLength
        // Rebuilds from the stored full text, so a new length also applies to the text already
        // shown.
        trimmedText = trimText(originalText)
        updateDisplayedText()
    }

    fun toggleCollapsed() {
        collapsed = !collapsed
        updateDisplayedText()
    }

    companion object {
        const val PREVIEW_LENGTH = 8
    }
}
