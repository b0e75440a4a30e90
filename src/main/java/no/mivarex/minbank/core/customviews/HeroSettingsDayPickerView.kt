/*
 * Builds a month-day picker as a 7-column grid of 32 checkable cells: days 1 to 31 plus a last
 * cell with its own label and background. Each cell gets its selected or unselected look from
 * selectedItemList while it is built. A tap or an accessibility action goes through toggleDay,
 * which flips the cell, updates the list, restyles the cell, calls the listener and speaks an
 * announcement. Day numbers are 1-based positions in dayViews, with 32 standing for the last cell.
 * setSelectedItems replaces the list and rebuilds every cell, because applyDayState only runs
 * while cells are built.
 */
package no.mivarex.minbank.core.customviews

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.icu.text.MessageFormat
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.GridLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import app.constants2.ApplicationStrings
import app.constants2.AttributeIdsF
import app.constants2.DimenIds
import app.constants2.StringIds
import app.constants.FontResources
import app.constants.IntConstants
import theme2.ThemeUtils
import java.util.Locale

class HeroSettingsDayPickerView(context: Context, attrs: AttributeSet?) : GridLayout(context, attrs) {

    companion object

    /**
     * After each toggle this gets the backing selection list itself, not a copy, so later toggles
     * change what it holds.
     */
    private var onDaysClicked: ((selectedIndexes: List<Int>?) -> Unit)? = null
    /**
     * Stays null until setSelectedItems runs. While it is null, a toggle only flips the cell's
     * check mark and leaves the list, typeface, color and listener untouched.
     */
    private var selectedItemListBacking: MutableList<Int>? = null
    /**
     * Index i holds day i+1, and the list is replaced on each rebuild.
     */
    private var dayViews = mutableListOf<CheckedTextView>()
    private val normalTypeface: Typeface? = ResourcesCompat.getFont(context, FontResources.regular)
    private val selectedTypeface: Typeface? = ResourcesCompat.getFont(context, FontResources.bold)

    var selectedItemList: MutableList<Int>?
        get() = selectedItemListBacking
        set(value) {
            selectedItemListBacking = value
        }

    init {
        createDayViews()
    }

    fun setClickListener(listener: ((selectedIndexes: List<Int>?) -> Unit)?) {
        onDaysClicked = listener
    }

    fun setSelectedItems(selectedItem: List<Int>?) {
        // A null argument becomes an empty list, so after this call every toggle updates the list.
        selectedItemList = selectedItem?.toMutableList() ?: mutableListOf()

        // The old cells are removed first; otherwise the rebuild would leave 64 cells in the grid.
        removeAllViews()

        createDayViews()
    }

    private fun ordinalLabel(day: Int): String {
        // Values of 32 and up stand for the last cell and get its fixed label. Other values use
        // ICU ordinal formatting in the default locale, so 3 becomes "3rd" in English.
        if (day >= 32) {
            return context.getString(StringIds.last_day_ordinal_label)
        }
        return MessageFormat("{0,ordinal}", Locale.getDefault()).format(arrayOf(day))
    }

    private fun accessibilityActionFor(isChecked: Boolean): AccessibilityActionCompat =
        if (isChecked) {
            AccessibilityActionCompat.ACTION_CLEAR_SELECTION
        } else {
            AccessibilityActionCompat.ACTION_SELECT
        }

    private fun announceDay(dayItemView: CheckedTextView, isChecked: Boolean) {
        // indexOf gives -1 for a cell that is not in dayViews, which would make the position 0.
        val position: Int = dayViews.indexOf(dayItemView) + 1

        // The text joins the cell's new state with a summary of the whole selection. With days 15
        // and 1 selected, the list is sorted to 1, 15, formatted as ordinals joined by commas, and
        // the plural string is chosen for a count of 2.
        val announceText = buildString {
            if (isChecked) {
                append(context.getString(StringIds.accessibility_calendar_column_selected, ordinalLabel(position)))
            } else {
                append(context.getString(StringIds.accessibility_calendar_date_unselected, ordinalLabel(position)))
            }

            if (selectedItemList.isNullOrEmpty()) {
                append(context.getString(StringIds.accessibility_calendar_selection_no_selection))
            } else {
                append(
                    selectedItemList!!.sorted().joinToString { ordinalLabel(it) }.let { formattedDates ->
                        context.resources.getQuantityString(
                            ApplicationStrings.accessibility_calendar_selected_days,
                            selectedItemList!!.size,
                            formattedDates,
                        )
                    },
                )
            }
        }

        announceForAccessibility(announceText)
    }

    private fun createDayViews() {
        // A fresh list keeps indexOf from finding cells of a previous build.
        dayViews = mutableListOf()

        // Five rows of seven give 35 slots. Days 1 to 31 fill four full rows and columns 0 to 2 of
        // the fifth, which leaves columns 3 to 5 for the last cell's span.
        rowCount = 5
        columnCount = 7

        for (index in 1..32) {
            val dayItemView = CheckedTextView(context)

            setupDayView(dayItemView, index)
            addView(dayItemView)

            dayViews.add(dayItemView)
        }
    }

    private fun toggleDay(dayItemView: CheckedTextView) {
        dayItemView.isChecked = !dayItemView.isChecked
        // The check state is flipped before this lookup and the list update, so the branch below
        // reads the new state.
        val index = dayViews.indexOf(dayItemView) + 1

        selectedItemList?.let { selectedItems ->
            if (dayItemView.isChecked) {
                // The contains checks keep duplicates out of the list. remove takes the day value,
                // not a list position, so unchecking day 5 drops the entry 5 wherever it sits.
                if (!selectedItems.contains(index)) selectedItems.add(index)
                dayItemView.typeface = selectedTypeface
                dayItemView.setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(context, IntConstants.selectedColor))
            } else {
                if (selectedItems.contains(index)) selectedItems.remove(index)
                dayItemView.typeface = normalTypeface
                dayItemView.setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(context, IntConstants.unselectedColor))
            }

            onDaysClicked?.invoke(selectedItems)
        }

        // The announcement runs even when the list is null, and then it reports no selection.
        announceDay(dayItemView, dayItemView.isChecked)
    }

    private fun setAccessibilityAction(dayItemView: CheckedTextView) {
        // For an unchecked cell this removes CLEAR_SELECTION and installs SELECT. For a checked
        // cell it removes SELECT and installs CLEAR_SELECTION, so each cell offers the one action
        // that matches its state at setup.
        val shouldAdd = !dayItemView.isChecked
        val label =  dayItemView.isChecked

        ViewCompat.removeAccessibilityAction(dayItemView, AccessibilityNodeInfoCompat.ACTION_CLICK)

        ViewCompat.removeAccessibilityAction(
            dayItemView,
            accessibilityActionFor(shouldAdd).id,
        )

        ViewCompat.replaceAccessibilityAction(
            dayItemView,
            accessibilityActionFor(label),
            null,
        ) { _, _ -> // Both parameters are ignored; the day view comes from the closure.
            toggleDay(dayItemView)
            // Returning true reports the action as handled.
            true
        }
    }

    private fun setDayItemClickListener(dayItemView: CheckedTextView) {
        dayItemView.setOnClickListener {
            toggleDay(dayItemView)
        }
    }

    private fun setupDayView(dayItemView: CheckedTextView, position: Int) {
        dayItemView.apply {
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER
            background = ContextCompat.getDrawable(dayItemView.context, AttributeIdsF.dayBackground)
            setFontFeatureSettings("lnum")
        }

        // setAccessibilityAction reads the check state that applyDayState sets here, so this call
        // has to come first.
        applyDayState(dayItemView, position)
        setDayItemClickListener(dayItemView)
        setAccessibilityAction(dayItemView)

        // Position 32 is the last cell, which gets a label instead of a number and a column span
        // instead of a fixed square size.
        if (position == 32) {
            setupLastDayItem(dayItemView)
            updateLayoutParams(dayItemView, true)
        } else {
            dayItemView.text = position.toString()
            updateLayoutParams(dayItemView, false)
        }

        // The description uses the same ordinal labels as the announcements, such as "5th".
        dayItemView.contentDescription = dayItemView.context.getString(
            StringIds.accessibility_calendar_day_item_description,
            ordinalLabel(position),
        )
    }

    private fun updateLayoutParams(dayView: CheckedTextView, isLastItem: Boolean) {
        val heightInPixels = dayView.context.resources.getDimension(DimenIds.dayPickerItemSpacing).toInt()
        val marginInPixels = dayView.context.resources.getDimension(DimenIds.dayPickerHorizontalMargin).toInt()
        val displayMetrics = DisplayMetrics()

        (dayView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
            .getMetrics(displayMetrics)

        val screenWidth = displayMetrics.widthPixels
        // Only the horizontal margin is subtracted, once for each side.
        val availableWidth = screenWidth - 2 * marginInPixels

        val currentOrientation = dayView.resources.configuration.orientation
        val layoutParams = LayoutParams()

        if (isLastItem) {
            // spec(3, 3) places the last cell at column 3 spanning three columns. Its width and
            // height keep the wrap-content default of a new LayoutParams.
            layoutParams.columnSpec = spec(3, 3)
            layoutParams.setGravity(Gravity.CENTER_VERTICAL)
        } else {
            layoutParams.setGravity(Gravity.CENTER)

            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.setMargins(marginInPixels, heightInPixels, marginInPixels, heightInPixels)
                // Each square cell gets a seventh of the available width minus its own left and
                // right margins. A 1080px screen with 16px margins gives 1048 / 7 = 149, then 149
                // - 32 = 117px.
                layoutParams.width = availableWidth / 7 - 2 * marginInPixels
                layoutParams.height = layoutParams.width
            } else {
                // Portrait uses the spacing dimension on all four sides, so with 8px spacing and
                // the same 1048px the cell is 149 - 16 = 133px.
                layoutParams.setMargins(heightInPixels, heightInPixels, heightInPixels, heightInPixels)
                // Divide the availableWidth by the number of columns or rows you have in your GridLayout
                layoutParams.width = availableWidth / 7 - heightInPixels * 2
                layoutParams.height = layoutParams.width
            }
        }

        dayView.layoutParams = layoutParams
    }

    private fun applyDayState(dayItemView: CheckedTextView, position: Int) {
        // Cells are always freshly created and start unchecked, so only the selected branch has to
        // set isChecked.
        if (selectedItemList != null && selectedItemList!!.contains(position)) {
            dayItemView.isChecked = true
            dayItemView.setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(dayItemView.context, IntConstants.selectedColor))
            dayItemView.typeface = selectedTypeface
        } else {
            dayItemView.setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(dayItemView.context, IntConstants.unselectedColor))
            dayItemView.typeface = normalTypeface
        }
    }

    /**
     * Only the text and background differ here, because updateLayoutParams, called right after,
     * sets the span.
     */
    private fun setupLastDayItem(dayItemView: CheckedTextView) {
        dayItemView.text = dayItemView.context.getString(StringIds.hero_settings_payday_em_day_label)
        dayItemView.background = ContextCompat.getDrawable(dayItemView.context, AttributeIdsF.lastDayBackground)
    }
}
