package items

import android.view.View
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * A detailed row of a cell container: title and subtitle, amounts, status, badge and tag texts, icons, and
 * the click handlers. Only the title is required.
 */
data class DetailedListItem(
    val title: String,
    val subtitle: String? = null,
    val description: String? = null,
    val titleColor: Int? = null,
    val amountText: String? = null,
    val amountTextColor: Int? = null,
    val secondaryAmountText: String? = null,
    val statusText: String? = null,
    val statusTextColor: Int? = null,
    val statusIcon: Int? = null,
    val badgeText: String? = null,
    val tagText: String? = null,
    val dateText: String? = null,
    val labelText: String? = null,
    val iconRes: Int? = null,
    val iconBackgroundColor: Int? = null,
    val iconTint: Int? = null,
    val secondaryIcon: Int? = null,
    val secondaryIconTint: Int? = null,
    val trailingIcon: Int? = null,
    val showChevron: Boolean = false,
    val showDivider: Boolean = false,
    val loading: Boolean = false,
    val failed: Boolean = false,
    val transitionName: String? = null,
    val accessibilityContentDescription: String? = null,
    val accessibilityActionHint: String? = null,
    val onClickListener: View.OnClickListener? = null,
    val onLongClickListener: View.OnLongClickListener? = null,
) : CarouselDefaults()
