/*
 * Holds a main category with its subcategories, expanded state and drawable icon resource.
 */
package app.epoxy.models

import androidx.annotation.DrawableRes

data class ExpandableMainCategory(
    val mainCategoryId: String,
    val name: String,
    val subCategories: List<ExpandableSubCategory>,
    var isExpanded: Boolean = false,
    @DrawableRes val iconRes: Int,
)
