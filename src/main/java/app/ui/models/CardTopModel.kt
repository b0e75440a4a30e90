/*
 * Renders the top face of a payment card as an Epoxy model with a holder. Callers set the lateinit
 * properties before binding: cardStatus, cardName, maskedCardNumber and cardTopColorPalette. If
 * any of them is not set, bind throws. bindHolder runs a fixed sequence of private binders, each
 * writing one part of the cached views: logos and their tints, status text and dimming, card
 * number, background gradient, caption, accessibility and badge. CardTopHolder caches those views
 * from a LayoutBinding, and unbindHolder removes the click listener so a recycled view does not
 * keep it.
 */
package app.ui.models

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.card.epoxy.CardTopColorPalette
import app.constants2.AttributeIdsJ
import app.constants2.SlotConstants
import app.constants2.ViewIds
import app.ui.CustomActionAccessibilityDelegate
import app.ui.binding.LayoutBinding
import no.mivarex.minbank.core.epoxy.data.CardTopStatus

/**
 * Abstract, so a concrete subclass must exist before Epoxy can instantiate this model.
 */
abstract class CardTopModel : com.airbnb.epoxy.EpoxyModelWithHolder<CardTopModel.CardTopHolder>() {

    lateinit var cardStatus: CardTopStatus
    var caption: String? = null
    lateinit var cardName: String
    lateinit var maskedCardNumber : String
    lateinit var cardTopColorPalette: CardTopColorPalette
    var clickListener: View.OnClickListener? = null
    var actionLabel: String? = null
    var contentDescription: String? = null
    /**
     * When true, the highlighted status text replaces whatever text the status branch chose.
     */
    var isHighlighted: Boolean = false
    var badgeText: String? = null

    /**
     * Order matters here. The click listener is set first so that bindStatus can remove it for
     * ORDER_IN_PROCESS. Each logo is set before its tint, because the tint is applied to the
     * drawable currently in the ImageView.
     */
    open fun bindHolder(holder: CardTopHolder){
        // A null listener leaves the view's current listener unchanged. unbindHolder is what
        // clears it between uses.
        clickListener?.let { holder.itemView.setOnClickListener(it) }
        bindLogo(holder)
        tintLogo(holder)
        bindProductLogo(holder)
        tintProductLogo(holder)
        bindStatus(holder)
        bindMaskedNumber(holder)
        applyCardGradient(holder)
        bindCaption(holder)
        bindContentDescription(holder)
        bindBadge(holder)
    }

    open fun unbindHolder(holder: CardTopHolder) {
        holder.itemView.setOnClickListener(null)
    }

    override fun getDefaultLayout(): Int = AttributeIdsJ.cardTopLayout
    override fun bind(holder: CardTopHolder) = bindHolder(holder)

    private fun bindLogo(holder: CardTopHolder){
        holder.dnbLogo.setImageResource(cardTopColorPalette.bankLogo)
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a colour string it cannot parse. A null
     * colour removes any tint list from the drawable.
     */
    private fun tintLogo(holder: CardTopHolder) {
        if (cardTopColorPalette.bankLogoColor != null)
            holder.dnbLogo.drawable.setTint(Color.parseColor(cardTopColorPalette.bankLogoColor))
        else
            holder.dnbLogo.drawable.setTintList(null)
    }

    private fun applyCardGradient(holder: CardTopHolder) {
        // The card background must be a LayerDrawable with both layer ids present, otherwise the
        // cast or the lookup fails.
        with(holder.card.background as LayerDrawable) {
            (findDrawableByLayerId(ViewIds.cardOverlayLayer).mutate() as GradientDrawable).apply {
                // 255 shows the overlay layer fully and 0 hides it.
                alpha = if (cardTopColorPalette.baseColor.applyGradient) 255 else 0
            }
            (findDrawableByLayerId(ViewIds.cardGradientLayer).mutate() as GradientDrawable).apply {
                // The gradient uses exactly two colours, both parsed from the palette's top and
                // bottom strings.
                colors = intArrayOf(
                    Color.parseColor(cardTopColorPalette.baseColor.top),
                    Color.parseColor(cardTopColorPalette.baseColor.bottom)
                )
            }
        }
    }

    private fun bindStatus(holder: CardTopHolder) {
        // Each listed status sets the status text or hides it, sets the card's alpha, and shows or
        // hides the vendor icon. Any status not listed leaves these views as they were.
        when (cardStatus) {
            CardTopStatus.BLOCKED -> {
                holder.cardVendorIcon.visibility = View.GONE
                setStatusText(SlotConstants.cardStatusBlocked, holder)
                holder.card.alpha = 1F
            }
            CardTopStatus.ORDER_IN_PROCESS -> {
                // Only this status hides the chevron, and this class has no step that shows it
                // again.
                holder.chevron.visibility = View.GONE
                setStatusText(SlotConstants.cardStatusOrderInProcess, holder)
                bindCardVendorIcon(holder)
                // The card is shown at half opacity, and it stops responding to taps because the
                // listener set earlier in bindHolder is removed.
                holder.card.alpha = 0.5F
                holder.itemView.setOnClickListener(null)
            }
            CardTopStatus.NOT_ACTIVE -> {
                setStatusText(SlotConstants.cardStatusNotActive, holder)
                bindCardVendorIcon(holder)
                holder.card.alpha = 1F
            }
            CardTopStatus.RENEWED -> {
                setStatusText(SlotConstants.cardStatusRenewed, holder)
                bindCardVendorIcon(holder)
                holder.card.alpha = 1F
            }
            CardTopStatus.REPLACED -> {
                setStatusText(SlotConstants.cardStatusReplaced, holder)
                bindCardVendorIcon(holder)
                holder.card.alpha = 1F
            }
            CardTopStatus.NEW_CARD_ORDERED -> {
                setStatusText(SlotConstants.cardStatusNewCardOrdered, holder)
                bindCardVendorIcon(holder)
                holder.card.alpha = 1F
            }
            CardTopStatus.OTHER -> {
                // Only this branch hides the status text. The isHighlighted check below can still
                // make it visible.
                holder.status.visibility = View.GONE
                bindCardVendorIcon(holder)
                holder.card.alpha = 1F
            }
            else -> {}
        }
        // This runs after the status branch, so its text wins, for example when the status is
        // BLOCKED and isHighlighted is true.
        if (isHighlighted ) {
            setStatusText(SlotConstants.cardStatusHighlighted, holder)
        }
    }

    private fun bindCaption(holder: CardTopHolder){
        if (caption == null)
            holder.cardHolderName.visibility = View.GONE
        else
            with(holder.cardHolderName) {
                visibility = View.VISIBLE
                text = caption
            }
    }

    private fun bindMaskedNumber(holder: CardTopHolder) {
        // For cardName "Visa" and maskedCardNumber "1234", the text becomes "Visa * 1234".
        holder.maskedCardNumber.text = String.format("%s * %s", cardName, maskedCardNumber)
    }

    private fun bindProductLogo(holder: CardTopHolder) {
        // When there is no product logo, the view is hidden and its drawable cleared, so no
        // earlier image remains.
        cardTopColorPalette.productLogo?.let {
            holder.productLogo.setImageResource(it)
            holder.productLogo.visibility = View.VISIBLE
        } ?: run {
            holder.productLogo.visibility = View.GONE
            holder.productLogo.setImageDrawable(null)
        }
    }

    private fun tintProductLogo(holder: CardTopHolder) {
        // Without a colour, any tint already on the drawable is left as it is.
        cardTopColorPalette.productLogoColor?.let {
            holder.productLogo.drawable.setTint(Color.parseColor(it))
        }
    }
    private fun setStatusText(resId: Int, holder: CardTopHolder) {
        holder.status.run {
            setText(resId)
            visibility = View.VISIBLE
        }
    }

    private fun bindContentDescription(holder: CardTopHolder) {
        contentDescription?.let { holder.itemView.contentDescription = it }
        // The accessibility delegate is installed only when both a listener and a label exist, so
        // screen readers announce a custom click action only when one is set.
        if (clickListener != null && actionLabel != null) {
            // Announces the action label for the click action.
            ViewCompat.setAccessibilityDelegate(
                holder.itemView,
                CustomActionAccessibilityDelegate(
                    mapOf(
                        AccessibilityNodeInfoCompat.ACTION_CLICK to actionLabel!!
                    )
                )
            )
        }
    }

    private fun bindBadge(holder: CardTopHolder) {
        if (badgeText != null) {
            holder.badge.visibility = View.VISIBLE
            holder.badge.text = badgeText
        } else {
            holder.badge.visibility = View.GONE
        }
    }

    private fun bindCardVendorIcon(holder: CardTopHolder) {
        // The link string is turned into a resource id with toInt, which throws
        // NumberFormatException for non-numeric text. A null link leaves the icon's image and
        // visibility unchanged.
        cardTopColorPalette.paymentCardBrandLogoLink?.let { paymentCardBrandLogoLink ->
            holder.cardVendorIcon.run {
                setImageResource(paymentCardBrandLogoLink.toInt())
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Holds the views found once in bindView, so later binds reuse them instead of looking them up
     * each time.
     */
    class CardTopHolder : com.airbnb.epoxy.EpoxyHolder() {

        private lateinit var binding: LayoutBinding

        lateinit var itemView: View
        lateinit var productLogo: ImageView
        lateinit var dnbLogo: ImageView
        lateinit var chevron: ImageView
        lateinit var status: TextView
        lateinit var card: ConstraintLayout
        lateinit var cardHolderName: TextView
        lateinit var maskedCardNumber: TextView
        lateinit var cardVendorIcon: ImageView
        lateinit var badge: TextView

        /**
         * Maps the binding's views onto named fields. For example, the binding's icon becomes
         * dnbLogo and wrapIv becomes the card whose background holds the gradient layers.
         */
        override fun bindView(itemView: View) {
            binding = LayoutBinding.bind(itemView)
            this.itemView = binding.root
            this.dnbLogo = binding.icon
            this.productLogo = binding.ps
            this.maskedCardNumber = binding.text
            this.status = binding.blockState
            this.cardVendorIcon = binding.iv
            this.chevron = binding.indicator
            this.card = binding.wrapIv
            this.cardHolderName = binding.remark
            this.badge = binding.textUnit
        }
    }

}
