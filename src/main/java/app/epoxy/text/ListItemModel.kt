/*
 * Renders one list row with Epoxy: a title, an optional subtitle and icon, optional right-hand
 * subhead and body text, and a chevron when the row is clickable. Callers set the public
 * properties or their aliases. bind then copies them into the views held by ListItemHolder, whose
 * bindView fills them from SummaryPanelBinding. bind runs its helpers in a fixed order, and the
 * right button is resolved before the accessibility text is built, because the spoken row text
 * depends on whether that button is visible.
 */
package app.epoxy.text

import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.constants.IntConstants
import app.ui.binding.SummaryPanelBinding
import no.mivarex.eufemia.library.widget.EufemiaButton
import no.mivarex.eufemia.library.widget.EufemiaTextView
import no.mivarex.eufemia.library.widget.EufemiaTextView.EufemiaTextStyle.BODY
import no.mivarex.eufemia.library.widget.EufemiaTextView.EufemiaTextStyle.BODY_EMPHASIZED
import no.mivarex.eufemia.library.widget.EufemiaTextView.EufemiaTextStyle.FOOTNOTE
import no.mivarex.eufemia.library.widget.EufemiaTextView.EufemiaTextStyle.FOOTNOTE_EMPHASIZED
import no.mivarex.eufemia.library.widget.EufemiaTextView.EufemiaTextStyle.SUBHEAD
import no.mivarex.eufemia.library.widget.EufemiaTextView.EufemiaTextStyle.SUBHEAD_EMPHASIZED
import no.mivarex.minbank.core.epoxy.data.spending.SimpleTextAlignment
import resourceids.DrawableIds
import app.constants2.AttributeIdsJ
import app.constants2.DimenIds
import app.constants2.SlotConstants
import app.constants2.ViewIds
import strings.StringLookup
import theme2.ThemeUtils
import app.ui.CustomActionAccessibilityDelegate
import app.ui.RevealAnimations

abstract class ListItemModel : EpoxyModelWithHolder<ListItemModel.ListItemHolder>() {

    /**
     * The default title comes from StringLookup, so a row that never sets a title still shows that
     * looked-up text rather than an empty view.
     */
    var title: CharSequence = StringLookup.lookup(12324)
    var subTitle: String? = null
    var iconResId: Int? = null
    var rightSubhead: String? = null
    var rightBody: String? = null
    var rightContentDescription: String? = null
    var rightAccessibilityText: String? = null
    var isTitleEmphasized = false
    var isSubTitleEmphasized = false
    var isBodyEmphasized = false
    var textAlignment: SimpleTextAlignment = SimpleTextAlignment.LEFT
    /**
     * topSpacing and bottomSpacing only add constraints in applyConstraints, and each adds at most
     * one connection.
     */
    var topSpacing = false
    var bottomSpacing = false
    /**
     * When non-null, the right body is shown as a tappable button instead of plain text, and this
     * lambda runs on tap.
     */
    var rightTextAction: (() -> Unit)? = null
    var clickListener: View.OnClickListener? = null
    var contentDescription: String? = null
    var itemDescription: String? = null

    // The names the generated TextRowModel reads and writes these properties by.
    var rightSideTextSubhead: String?
        get() = rightSubhead
        set(value) { rightSubhead = value }
    var rightSideTextBody: String?
        get() = rightBody
        set(value) { rightBody = value }
    var subtitleText: String?
        get() = subTitle
        set(value) { subTitle = value }
    var icon: Int?
        get() = iconResId
        set(value) { iconResId = value }
    var titleShouldEmphasize: Boolean
        get() = isTitleEmphasized
        set(value) { isTitleEmphasized = value }
    var subTitleShouldEmphasize: Boolean
        get() = isSubTitleEmphasized
        set(value) { isSubTitleEmphasized = value }
    var textRightShouldEmphasize: Boolean
        get() = isBodyEmphasized
        set(value) { isBodyEmphasized = value }
    /**
     * iconCentred stores into topSpacing, so setting it adds the bottom-spacer connection in
     * applyConstraints.
     */
    var iconCentred: Boolean
        get() = topSpacing
        set(value) { topSpacing = value }
    /**
     * textRightCentred stores into bottomSpacing, so setting it adds the top-spacer connection in
     * applyConstraints.
     */
    var textRightCentred: Boolean
        get() = bottomSpacing
        set(value) { bottomSpacing = value }
    var textRightClickListener: (() -> Unit)?
        get() = rightTextAction
        set(value) { rightTextAction = value }
    var onClickListener: View.OnClickListener?
        get() = clickListener
        set(value) { clickListener = value }
    var accessibilityText: String?
        get() = contentDescription
        set(value) { contentDescription = value }
    var accessibilityActionText: String?
        get() = itemDescription
        set(value) { itemDescription = value }
    var buttonTextRightAccessibilityText: String?
        get() = rightContentDescription
        set(value) { rightContentDescription = value }
    var buttonTextRightAccessibilityActionText: String?
        get() = rightAccessibilityText
        set(value) { rightAccessibilityText = value }

    override fun getDefaultLayout(): Int = AttributeIdsJ.layoutId

    override fun bind(holder: ListItemHolder) = with(holder) {
        titleText.text = title
        textRightSubhead.text = rightSubhead
        textRightBody.text = rightBody
        subTitle.text = this@ListItemModel.subTitle

        // When iconResId is null the image is left as it is here, and the icon's visibility is set
        // later in bindVisibility.
        iconResId?.let { iconView.setImageResource(it) }

        titleText.eufemiaTextStyle = if (isTitleEmphasized) BODY_EMPHASIZED else BODY
        titleText.setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(itemView.context, IntConstants.colorBodyText))
        subTitle.eufemiaTextStyle = if (isSubTitleEmphasized) FOOTNOTE_EMPHASIZED else FOOTNOTE
        subTitle.setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(itemView.context, IntConstants.colorFootnoteText))
        // The right subhead and the right body share the single isBodyEmphasized flag, so they
        // always switch between emphasized and plain styles together.
        textRightSubhead.eufemiaTextStyle = if (isBodyEmphasized) SUBHEAD_EMPHASIZED else SUBHEAD
        textRightBody.eufemiaTextStyle = if (isBodyEmphasized) BODY_EMPHASIZED else BODY
        // This must run before bindAccessibility, which reads rightTextButton.isVisible to decide
        // what the row announces.
        bindRightButton(this)
        bindClickState()
        applyTextGravity()
        applyConstraints()
        bindVisibility()

        bindAccessibility()
    }

    /**
     * With a rightTextAction, the body TextView is hidden and rightBody is shown as the button
     * text. The click lambda reads rightTextAction again when tapped, so it invokes whatever value
     * the property holds at that moment. Without a rightTextAction, the plain body is shown and
     * the button is hidden.
     */
    private fun ListItemHolder.bindRightButton(holder: ListItemHolder) {
        rightTextAction?.let {
            holder.textRightBody.isGone = true
            rightTextButton.isVisible = true
            rightTextButton.text = rightBody
            rightTextButton.setOnClickListener {
                rightTextAction?.invoke()
            }
        } ?: run {
            textRightBody.isVisible = true
            rightTextButton.isVisible = false
        }
    }

    /**
     * A clickable row gets a drawable background, which gives it touch feedback, while a
     * non-clickable row gets a flat theme colour.
     */
    private fun ListItemHolder.bindClickState() {
        clickListener?.let { itemView.setOnClickListener(it) }
        if (clickListener == null) {
            itemView.setBackgroundColor(ThemeUtils.INSTANCE.getDefaultColor2(itemView.context, IntConstants.colorBackground))
        } else {
            itemView.background = ContextCompat.getDrawable(itemView.context, DrawableIds.clickableBackground)
        }
    }

    private fun ListItemHolder.bindVisibility() = with(itemView) {
        // The container is hidden only when both right texts are null. An empty string still
        // counts as present, so rightBody = "" keeps the container visible.
        rightTextContainer.visibility = if (rightSubhead == null && rightBody == null) View.GONE else View.VISIBLE
        iconView.visibility = with(RevealAnimations) { iconResId.toVisibility() }
        subTitle.visibility = with(RevealAnimations) { this@ListItemModel.subTitle.toVisibility() }
        // The chevron's visibility is derived from clickListener, tying the chevron to whether the
        // row is clickable.
        chevron.visibility = with(RevealAnimations) { clickListener.toVisibility() }

        // Without a subtitle the title keeps the bottom spacing itself
        if (subTitle.isGone) {
            (titleText.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                context.resources.getDimension(DimenIds.itemSpacing).toInt()
        }
    }

    /**
     * The ConstraintSet is cloned from the current layout of clTextContainer, extended, and
     * applied back, so any constraints that are not touched keep their values. The spacing
     * dimension is truncated by toInt, so 16.7px becomes 16.
     */
    private fun ListItemHolder.applyConstraints() = with(iconView) {
        val spacing = context.resources.getDimension(DimenIds.itemSpacing)
        val constraints = ConstraintSet()

        constraints.clone(clTextContainer)
        if (topSpacing) {
            constraints.connect(ViewIds.bottomSpacer, ConstraintSet.BOTTOM, ViewIds.rootLayout, ConstraintSet.BOTTOM, spacing.toInt())
        }
        if (bottomSpacing) {
            constraints.connect(ViewIds.topSpacer, ConstraintSet.TOP, ViewIds.rootLayout, ConstraintSet.TOP, spacing.toInt())
        }

        constraints.applyTo(clTextContainer)
    }

    private fun ListItemHolder.applyTextGravity() {
        // textRightBody is not in this list, so only these four views follow textAlignment.
        val textViews = listOf(titleText, subTitle, textRightSubhead, rightTextButton)
        val gravity = when (textAlignment) {
            SimpleTextAlignment.LEFT -> Gravity.START
            SimpleTextAlignment.CENTER -> Gravity.CENTER
            SimpleTextAlignment.RIGHT -> Gravity.END
        }

        textViews.forEach { it.gravity = gravity }
    }

    /**
     * The row as a whole is one focusable element whose description joins title, subtitle and,
     * when there is no button, the right text, using newlines. For example, title "Balance", no
     * subtitle, rightSubhead null and rightBody "100 kr" give "Balance\n\n100 kr"; the missing
     * subtitle still adds an empty line. When the button is visible, the right text is left out of
     * the row's description, because the button carries its own description.
     */
    private fun ListItemHolder.bindAccessibility() {

        // Text options
        val fallbackItemDescription = rightSubhead ?: rightBody ?: ""
        val digitallyReadableText = if (rightTextButton.isVisible) {
            listOf(title, this@ListItemModel.subTitle ?: "").joinToString("\n")
        } else {
            listOf(title, this@ListItemModel.subTitle ?: "", fallbackItemDescription).joinToString("\n")
        }
        // The button's description prefers rightContentDescription and falls back to the raw
        // rightBody, then to an empty string.
        val digitallyReadableRightText = rightContentDescription ?: rightBody ?: ""

        // Descriptions
        val fallbackText = itemView.context.getString(SlotConstants.fallbackDescriptionRes)
        // This string labels the click action announced for the row; it comes from
        // itemDescription, or from a string resource when itemDescription is null.
        val readableItemDescription = itemDescription ?: fallbackText
        // An explicit contentDescription replaces the composed text entirely.
        val readableItemText = contentDescription ?: digitallyReadableText

        // Item Setup
        itemView.contentDescription = readableItemText
        ViewCompat.setAccessibilityDelegate(itemView, CustomActionAccessibilityDelegate(mapOf(AccessibilityNodeInfo.ACTION_CLICK to readableItemDescription)))

        // Right text setup
        rightTextButton.contentDescription = digitallyReadableRightText
        // The button's click action label is rightAccessibilityText, or an empty string when that
        // is null.
        ViewCompat.setAccessibilityDelegate(rightTextButton, CustomActionAccessibilityDelegate(mapOf(AccessibilityNodeInfo.ACTION_CLICK to (rightAccessibilityText ?: ""))))

        // Focus setup
        itemView.isFocusable = true
        // The icon and chevron are skipped by accessibility services so that they do not become
        // separate stops after the row's own description.
        iconView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        chevron.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Clears click listeners on the row, the right subhead and the right container;
     * rightTextButton's listener is not cleared here. This is a plain open method, not an
     * override.
     */
    open fun unbindHolder(holder: ListItemHolder) = with(holder) {
        itemView.setOnClickListener(null)
        textRightSubhead.setOnClickListener(null)
        rightTextContainer.setOnClickListener(null)
    }

    /**
     * Holds direct references to the row's views so bind does not look them up each time. Every
     * lateinit field is set only in bindView and must not be read before Epoxy calls it.
     */
    class ListItemHolder : EpoxyHolder() {

        lateinit var itemView: View
        private lateinit var binding: SummaryPanelBinding

        lateinit var clTextContainer: ConstraintLayout
        lateinit var iconView: ImageView
        lateinit var titleText: EufemiaTextView
        lateinit var textRightSubhead: EufemiaTextView
        lateinit var textRightBody: EufemiaTextView
        lateinit var subTitle: EufemiaTextView
        lateinit var chevron: ImageView
        lateinit var rightTextContainer: FrameLayout
        lateinit var rightTextButton: EufemiaButton

        override fun bindView(itemView: View) {
            // The binding maps its generic view names to roles here: firstText is the title,
            // fourthText the subtitle, secondText and thirdText the right subhead and body, and
            // panelImage the chevron.
            binding = SummaryPanelBinding.bind(itemView)

            this.itemView = binding.root

            clTextContainer = binding.layout
            iconView = binding.mainImage
            titleText = binding.firstText
            textRightSubhead = binding.secondText
            textRightBody = binding.thirdText
            subTitle = binding.fourthText
            chevron = binding.panelImage
            rightTextContainer = binding.frame
            rightTextButton = binding.button
        }
    }
}
