/*
 * Describes one selectable row with an icon, its selected state, and a callback that receives both
 * views and the row's identifier.
 */
package app.card.epoxy

import android.view.View
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

data class SelectionWithIcon(
    val identifier: String,
    val title: String,
    val description: String? = null,
    val iconRes: Int? = null,
    val iconTint: Int? = null,
    val selected: Boolean,
    val onSelectItem: (sourceView: View, itemView: View, identifier: String) -> Unit
) : CarouselDefaults()
