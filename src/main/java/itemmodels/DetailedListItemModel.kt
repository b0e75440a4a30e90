package itemmodels

import android.view.View
import app.ui.models.TextModel

/**
 * The list row that shows an items.DetailedListItem, on the text row model: title, subtitle and description,
 * the amount in the status text, the secondary amount on the right, status text as the warning line, the badge,
 * the icons and tints, the chevron and the click handlers. The other details (tag, date, label, secondary and
 * trailing icons, divider, loading and failed states, transition name) have no place on this row and are kept
 * only for equality.
 */
open class DetailedListItemModel : TextModel() {
    private var extras: List<Any?> = emptyList()

    fun title(title: String?) = apply { setIconBackgroundColorResource(title) }
    fun subtitle(subtitle: String?) = apply { setTitle7(subtitle) }
    fun titleColor(titleColor: Int?) = apply { titleColor?.let { iconTint(it) } }
    fun amountText(amountText: String?) = apply { setTopText2(amountText) }
    fun amountTextColor(amountTextColor: Int?) = apply { setTitleTextColor(amountTextColor) }
    fun description(description: String?) = apply { setInfoTextSpansText(description) }
    fun accessibilityContentDescription(text: String?) = apply { setRightSideTextContentDescription(text) }
    fun accessibilityActionHint(hint: String?) = apply { setAccessibilityActionHint(hint) }
    fun iconRes(iconRes: Int?) = apply { setPaddingTop(iconRes) }
    fun iconBackgroundColor(color: Int?) = apply { setTitleSpansColor(color) }
    fun iconTint(iconTint: Int?) = apply { iconTint?.let { iconTint(it) } }
    fun onClickListener(listener: View.OnClickListener?) = apply { setOnClickListener6(listener) }
    fun onLongClickListener(listener: View.OnLongClickListener?) = apply { setOnLongClickListener2(listener) }
    fun badgeText(badgeText: String?) = apply { setWarningText2(badgeText) }
    fun showChevron(showChevron: Boolean) = apply { setIconChevron(!showChevron) }
    fun secondaryAmountText(text: String?) = apply { setInfoText2(text) }
    fun statusText(statusText: String?) = apply { setRightSideDescription(statusText) }
    fun statusTextColor(color: Int?) = apply { setTopTextColor(color) }
    fun statusIcon(statusIcon: Int?) = apply { setRightSideDescriptionColorAttrRes(statusIcon) }

    fun isLoading(loading: Boolean) = keep(loading)
    fun isFailed(failed: Boolean) = keep(failed)
    fun tagText(tagText: String?) = keep(tagText)
    fun dateText(dateText: String?) = keep(dateText)
    fun labelText(labelText: String?) = keep(labelText)
    fun secondaryIcon(icon: Int?) = keep(icon)
    fun secondaryIconTint(tint: Int?) = keep(tint)
    fun trailingIcon(icon: Int?) = keep(icon)
    fun showDivider(showDivider: Boolean) = keep(showDivider)
    fun transitionName(transitionName: String?) = keep(transitionName)

    private fun keep(value: Any?) = apply { extras = extras + value }

    override fun equals(other: Any?): Boolean =
        other is DetailedListItemModel && super.equals(other) && extras == other.extras

    override fun hashCode(): Int = super.hashCode() * 31 + extras.hashCode()
}
