/*
 * Builds a horizontal group of checkable chips. On construction it creates one chip model per
 * Chip, with an id derived from the chip's title and position, and uses the last chip's id as the
 * group id. On each bind it configures the ChipGroup. If no chip is checked yet, it checks the
 * first item marked checked, computing that id again with the same getChipId formula. Model
 * creation and bind must therefore always use the same title and index for a chip.
 */
package app.ui.models

import androidx.core.view.ViewCompat
import androidx.core.view.updatePaddingRelative
import app.card.epoxy.Chip
import no.mivarex.minbank.R as ThemeR
import no.mivarex.minbank.R
import app.util.DpUtils.dpToPx
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import com.google.android.material.chip.ChipGroup
import theme2.ThemeUtils

/**
 * Epoxy group with one chip model per Chip. Selection, single-line, scrollbar, highlight and
 * padding settings are applied to the ChipGroup on every bind.
 */
class HorizontalGroupModel(
    private val items: List<Chip>,
    private val singleSelection: Boolean = false,
    private val selectionRequired: Boolean = false,
    private val singleLine: Boolean = false,
    private val padding: Int? = null,
    private val highlighted: Boolean = false,
    private val horizontalScrollEnabled: Boolean = true
) : EpoxyModelGroup(R.layout.ui_item_horiziontal_chip_group) {

    /**
     * Filled by createItemModels, which clears it first, so a second call replaces the models
     * instead of adding to them.
     */
    private val models = mutableListOf<CheckableChipModel>()

    init {
        if (items.isEmpty()) throw IllegalArgumentException("HorizontalGroup can not have empty item list")

        val itemModels = createItemModels(items)
        itemModels.forEach { addModel(it) }
        // Example: titles "A" and "B" give chip ids "A0".hashCode() and "B1".hashCode(), and the
        // group takes "B1".hashCode().
        id(models.lastOrNull()?.id() ?: ViewCompat.generateViewId().toLong())
    }

    private fun createItemModels(items: List<Chip>): List<CheckableChipModel> {
        models.clear()
        items.forEachIndexed { i, item ->
            val chipId = getChipId(item.title, i)
            val chipModel = ChipModel().apply {
                id(chipId.toLong())
                key(item.title)
                setTitle(item.actionHint)
                setChecked4(item.isChecked)
                setOnCheckedChange(item.checkedChangeListener)
            }
            models.add(chipModel)
        }
        return models
    }

    // Chip view id derived from the title and its position in the list
    private fun getChipId(title: String, index: Int): Int = (title + index).hashCode()

    /**
     * Returns the first checked item; further checked items are ignored, and the result is null
     * when none is checked.
     */
    private fun findSelectedItem() = items.find { it.isChecked }

    override fun bind(holder: ModelGroupHolder) {
        super.bind(holder)

        // The background is changed only when highlighted is true.
        if (highlighted) {
            holder.rootView.setBackgroundColor(
                ThemeUtils.INSTANCE.getDefaultColor2(holder.rootView.context, ThemeR.attr.highlightBackgroundColor)
            )
        }
        holder.rootView.isHorizontalScrollBarEnabled = horizontalScrollEnabled
        // The !! makes bind throw if the inflated layout has no chip_group view.
        val chipGroup = holder.rootView.findViewById<ChipGroup>(R.id.chip_group)!!
        chipGroup.isSelectionRequired = selectionRequired
        chipGroup.isSingleSelection = singleSelection
        chipGroup.isSingleLine = singleLine

        // -1 means no chip is checked, so a selection the user has already made is not overwritten
        // on rebind.
        if (chipGroup.checkedChipId == -1) {
            findSelectedItem()?.let {
                // indexOf returns the first equal item, which gives the same index used when the
                // model ids were created, as long as the items are distinct.
                chipGroup.check(getChipId(it.title, items.indexOf(it)))
            }
        }
        padding?.let {
            // The dp value is converted to pixels and applied to top and bottom only; start and
            // end stay as they are, and a null padding leaves all of them unchanged.
            holder.rootView.updatePaddingRelative(top = dpToPx(it), bottom = dpToPx(it))
        }
    }
}
