package app.card.epoxy

import android.view.View
import app.constants.IntConstants
import no.mivarex.eufemia.library.widget.EufemiaTextView.EufemiaTextStyle
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.common.view.epoxy.data.BorderInset

/**
 * Only title has to be passed; every other field has a default. As a data class, equals and
 * hashCode cover every field, including the click listeners and span lists, so a new listener
 * instance makes otherwise identical items compare unequal. Spans are typed Any, so the compiler
 * does not check what is put in them.
 */
data class TextModel(
    val title: String?,
    val bottomDescription: String? = null,
    val bottomDescriptionRight: String? = null,
    val rightSideDescription: String? = null,
    val rightTextEmphasised: String? = null,
    val infoText: String? = null,
    val warningText: String? = null,
    val rightSideDescriptionColor: Int? = null,
    val rightSideDescriptionColorAttr: Int? = null,
    val topText: String? = null,
    val accessibilityContentDescription: String? = null,
    val accessibilityActionHint: String? = null,
    val rightSideTextContentDescription: String? = null,
    val icon: Int? = null,
    val iconTint: Int = IntConstants.DEFAULT_ICON_TINT,
    val iconBackgroundColorResource: Int? = null,
    val auxiliaryIcon: Int? = null,
    val showIconCircularBackground: Boolean = false,
    val clearTint: Boolean = false,
    val onClickListener: View.OnClickListener? = null,
    val onLongClickListener: View.OnLongClickListener? = null,
    val isIconCentered: Boolean = false,
    val iconChevron: Int? = null,
    val hiddenClickListener: Boolean = false,
    val showDiagonalLineOverlay: Boolean = false,
    val eufTitleStyle: EufemiaTextStyle = EufemiaTextStyle.BODY,
    val padding: BorderInset? = null,
    val isExpandableItem: Boolean = false,
    val titleSpans: List<Any> = emptyList(),
    val warningTextSpans: List<Any> = emptyList(),
    val infoTextSpans: List<Any> = emptyList(),
    val titleTextColor: Int = IntConstants.DEFAULT_TEXT_COLOR,
    val topTextColor: Int = IntConstants.DEFAULT_TEXT_COLOR,
    val badgeText: String? = null
) : CarouselDefaults()
