/*
 * Bundles the main categories for an expandable list with callbacks for expanding a category and
 * selecting a subcategory.
 */
package app.epoxy.models

import androidx.annotation.DrawableRes
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

data class ExpandableTextWithSubSelection(
    val categories: List<ExpandableMainCategory>,
    @DrawableRes val iconRes: Int? = null,
    val onExpand: (ExpandableMainCategory) -> Unit,
    val onSubSelected: (String, ExpandableSubCategory) -> Unit,
) : CarouselDefaults()
