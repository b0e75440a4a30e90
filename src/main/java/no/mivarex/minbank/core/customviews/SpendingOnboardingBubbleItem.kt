/*
 * Shows a single icon in an elevated frame, taking the drawable from a styleable attribute on the
 * layout tag. The view is kept out of focus and accessibility, so screen readers skip it.
 */
package no.mivarex.minbank.core.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.ImageOnlyBinding
import app.constants2.ResourceIdTables

class SpendingOnboardingBubbleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {
    lateinit var binding: ImageOnlyBinding

    init {
        isFocusable = false
        isFocusableInTouchMode = false
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = ImageOnlyBinding.inflate(inflater, this, true)

        val styledAttrs = context.obtainStyledAttributes(attrs, ResourceIdTables.spendingOnboardingBubbleItem)
        val drawable = styledAttrs.getDrawable(ResourceIdTables.spendingOnboardingBubbleItemIcon)
        binding.icon.setImageDrawable(drawable)
        elevation = 8f

        // Recycling returns the TypedArray to its pool, so it must come after the drawable is
        // read.
        styledAttrs.recycle()
    }

    fun hideBubble() {
        // INVISIBLE hides the icon but keeps its space, so the surrounding layout does not shift.
        binding.icon.visibility = View.INVISIBLE
    }

    fun showBubble() {
        binding.icon.visibility = View.VISIBLE
    }
}
