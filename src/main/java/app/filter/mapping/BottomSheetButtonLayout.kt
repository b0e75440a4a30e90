/*
 * Keeps a button pinned just above the visible bottom of a bottom sheet dialog, both at rest and
 * while the sheet is dragged. applyLayout must run first. It stretches the sheet to the screen
 * height and sets the peek height to 70% of it. It also stores the margins that
 * updateButtonPosition later uses to move the button. If the sheet view is not found, nothing is
 * stored and all four fields stay zero.
 */
package app.filter.mapping

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.constants2.DimenIds
import app.resources.ResourceProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import no.mivarex.minbank.R
import no.mivarex.eufemia.library.widget.EufemiaButton

class BottomSheetButtonLayout(private val host: ResourceProvider) {
    private var peekHeight: Int = 0
    private var sheetHeight: Int = 0
    private var contentBottomMargin: Int = 0
    private var buttonTopMargin: Int = 0

    private fun setButtonTopMargin(button: EufemiaButton, topMargin: Int) {
        // The cast throws if the button's parent does not supply MarginLayoutParams. Assigning the
        // params back asks for a new layout.
        with(button.layoutParams as ViewGroup.MarginLayoutParams) {
            this.topMargin = topMargin
            button.layoutParams = this
        }
    }

    private fun setViewBottomMargin(view: View, bottomMargin: Int) {
        with(view.layoutParams as ViewGroup.MarginLayoutParams) {
            this.bottomMargin = bottomMargin
            view.layoutParams = this
        }
    }

    /**
     * The sheet cannot be dragged away, and it rests at the stored peek height.
     */
    private fun configureBottomSheet(bottomSheet: FrameLayout) {
        BottomSheetBehavior.from(bottomSheet).apply {
            isHideable = false
            peekHeight = this@BottomSheetButtonLayout.peekHeight
            isFitToContents = true
        }
    }

    // Moves the button along with the sheet while it slides above its peek height
    fun updateButtonPosition(slideOffset: Float, eufemiaButton: EufemiaButton) {
        // Linear move from peek to full height, e.g. height 2000, margins 140 and 1260: offset 0.5
        // gives 0.5*600+1260 = 1560, offset 1 gives 1860 = 2000-140.
        val topMargin = if (slideOffset > 0) {
            (slideOffset * (sheetHeight - (contentBottomMargin + buttonTopMargin).toFloat()) + buttonTopMargin).toInt()
        } else {
            // At or below peek (zero or negative offset) the button stays at its peek position.
            buttonTopMargin
        }
        setButtonTopMargin(eufemiaButton, topMargin)
    }

    fun applyLayout(
        bottomSheetDialog: BottomSheetDialog,
        button: EufemiaButton,
        contentView: View,
        screenHeight: Int
    ) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val layout = it.layoutParams

            layout.height = screenHeight
            sheetHeight = screenHeight

            // Set peak height (initial view)
            peekHeight = (screenHeight * .70).toInt()

            //Adds space of buffer from apply button to buttom of screen
            val bufferHeight = host.getDimension(DimenIds.buttonBottomSpacing).toInt()
            // button.height is 0 until the button has been laid out, so the margin would then be
            // the buffer alone.
            contentBottomMargin = bufferHeight + button.height
            // E.g. peek 1400 minus 140 gives 1260, leaving the button's bottom 140 pixels above
            // the peek edge.
            buttonTopMargin = peekHeight - contentBottomMargin

            it.layoutParams = layout
            configureBottomSheet(it)
            setButtonTopMargin(button, buttonTopMargin)
            setViewBottomMargin(contentView, contentBottomMargin)
        }
    }
}
