/*
 * Renders one large payment card in an Epoxy list by copying this model's fields and its colour
 * palette onto the views a holder has cached. The holder fills its view fields in bindView, so
 * bind only touches views and reads no layout. bind then runs each binder in a fixed order. Most
 * of them read colorPalette, so it must be set first. The status value and padLoading flag control
 * dimming and the padlock overlay. infoText and messageType control an info or warning banner
 * below the card.
 */
package app.ui.models

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.card.epoxy.CardBigColorPalette
import app.flow.screens.LayoutIds
import app.constants2.ViewIds
import app.ui.binding.ProgressItemBinding
import app.ui.RevealAnimations
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import no.mivarex.minbank.core.epoxy.data.CardBigStatus
import no.mivarex.minbank.core.epoxy.data.CardMessageType

/**
 * Holds the card's display state; callers set the fields, and Epoxy calls bind with a holder whose
 * views are already cached.
 */
abstract class CardBigModel : EpoxyModelWithHolder<CardBigModel.CardBigHolder>() {

    /**
     * Must be assigned before bind, or reading it throws. It supplies the logos, tints, text
     * colour, background colours and padlock icon.
     */
    lateinit var colorPalette: CardBigColorPalette

    /**
     * BLOCKED and EXPIRED dim the card contents to half opacity and show the padlock overlay;
     * every other value shows full opacity and hides the overlay.
     */
    var status: CardBigStatus = CardBigStatus.NOT_BLOCKED

    var lastFour: String? = null
    var contentDescription: String? = null

    var infoText: String? = null

    /**
     * Exposed as a plain field to Java callers; when true, the padlock overlay shows a spinner in
     * place of the lock and text, whatever the status.
     */
    @JvmField
    var padLoading: Boolean = false
    var padText: String? = null
    var messageType: CardMessageType = CardMessageType.INFO

    override fun getDefaultLayout(): Int = LayoutIds.cardBigItem

    /**
     * Each image is set before its tint, because setTint acts on the drawable the ImageView holds
     * at that moment; tinting first would colour the previous image.
     */
    override fun bind(holder: CardBigHolder) {

        bindMaskedNumber(holder)

        bindDnbLogo(holder)
        bindTypeIcon(holder)
        bindTypeIconTint(holder)
        bindDnbLogoTint(holder)
        bindProductLogo(holder)
        bindProductLogoTint(holder)

        bindTextColors(holder)
        bindCardBackground(holder)
        applyStatusAlpha(holder)
        bindPadLock(holder)
        bindContentDescription(holder)

        bindMessage(holder)
    }

    /**
     * Both branches set all five views, so a recycled holder never keeps the alpha from an earlier
     * card.
     */
    private fun applyStatusAlpha(holder: CardBigHolder) {
        when (status) {
            CardBigStatus.BLOCKED, CardBigStatus.EXPIRED -> {
                holder.maskedCardNumber.alpha = 0.5f
                holder.cardNumberHeader.alpha = .5f
                holder.dnbLogo.alpha = 0.5f
                holder.productLogo.alpha = 0.5f
                holder.typeIcon.alpha = 0.5f
            }

            else -> {
                holder.maskedCardNumber.alpha = 1f
                holder.cardNumberHeader.alpha = 1f
                holder.dnbLogo.alpha = 1f
                holder.productLogo.alpha = 1f
                holder.typeIcon.alpha = 1f
            }
        }
    }

    private fun bindContentDescription(holder: CardBigHolder) {
        // A null description leaves the item view's current description in place.
        contentDescription?.let { holder.itemView.contentDescription = it }
    }

    private fun bindDnbLogo(holder: CardBigHolder) {
        holder.dnbLogo.setImageResource(colorPalette.bankLogo)
    }

    private fun bindDnbLogoTint(holder: CardBigHolder) {
        colorPalette.bankLogoColor?.let {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // palette colours must be valid colour strings such as "#RRGGBB".
            holder.dnbLogo.drawable.setTint(Color.parseColor(it))
        }
    }

    private fun bindCardBackground(holder: CardBigHolder) {

        // mutate() gives this view its own drawable state, so changing alpha or colours does not
        // change other views that share the same background resource.
        val gradient = (holder.cardBig.background as LayerDrawable)
            .findDrawableByLayerId(ViewIds.gradientOverlay).mutate() as GradientDrawable
        // The overlay is fully opaque (255) when the palette asks for a gradient and fully
        // transparent (0) otherwise.
        gradient.alpha = if (colorPalette.baseColor.applyGradient) 0xFF else 0x00
        (holder.cardBig.background as LayerDrawable)
            .findDrawableByLayerId(ViewIds.backgroundGradient).mutate()
            .let {
                it as GradientDrawable
                // The two-stop gradient takes bottomText as its first colour and topText as its
                // second.
                it.colors = intArrayOf(
                    Color.parseColor(colorPalette.baseColor.bottomText),
                    Color.parseColor(colorPalette.baseColor.topText)
                )
            }
    }

    private fun bindPadLock(holder: CardBigHolder) {

        // The icon and text are set for every status; the visibility rules below decide whether
        // they are seen.
        holder.padLock.setImageResource(colorPalette.cardStatusIconRes)
        holder.padText.setText(padText)

        when (status) {
            CardBigStatus.BLOCKED, CardBigStatus.EXPIRED -> {
                holder.padLock.visibility = View.VISIBLE
                holder.padShape.visibility = View.VISIBLE
                holder.padText.visibility = View.VISIBLE
            }

            else -> {
                holder.padLock.visibility = View.GONE
                holder.padShape.visibility = View.GONE
                holder.padText.visibility = View.GONE
            }
        }

        // Runs after the status branch so loading overrides it. For example, with NOT_BLOCKED and
        // padLoading true, the shape and spinner become visible and the lock and text stay hidden.
        if (padLoading) {
            holder.padLock.visibility = View.GONE
            holder.padShape.visibility = View.VISIBLE
            holder.padText.visibility = View.GONE
            holder.padSpinner.visibility = View.VISIBLE
        } else {
            holder.padSpinner.visibility = View.GONE
        }
    }

    private fun bindMaskedNumber(holder: CardBigHolder) {
        lastFour?.let {
            // lastFour "1234" shows as "**** 1234"; a null lastFour leaves the previous text
            // unchanged.
            val maskedNumber = "**** $it"
            holder.maskedCardNumber.text = maskedNumber
        }
    }

    private fun bindMessage(holder: CardBigHolder) {
        // The outer container's visibility comes from infoText through RevealAnimations'
        // toVisibility extension; the inner layouts change only when infoText is non-null.
        holder.messageLayout.visibility = with(RevealAnimations) { infoText.toVisibility() }
        infoText?.let {
            // Only INFO and WARNING switch layouts; any other type leaves both banners as they
            // were.
            when (messageType) {
                CardMessageType.INFO -> {
                    holder.warningLayout.visibility = View.GONE
                    holder.infoLayout.visibility = View.VISIBLE
                    holder.infoTextView.text = infoText
                }

                CardMessageType.WARNING -> {
                    holder.infoLayout.visibility = View.GONE
                    holder.warningLayout.visibility = View.VISIBLE
                    holder.warningTextView.text = infoText
                }

                else -> Unit
            }
        }
    }

    private fun bindTypeIcon(holder: CardBigHolder) {
        // With no payment brand the icon is neither changed nor hidden.
        colorPalette.paymentBrand?.let {
            holder.typeIcon.setImageResource(it.logo)
            holder.typeIcon.visibility = View.VISIBLE
        }
    }

    private fun bindTypeIconTint(holder: CardBigHolder) {
        colorPalette.paymentBrand?.let {
            it.logoColor?.let { tint ->
                holder.typeIcon.drawable.setTint(Color.parseColor(tint))
            }
        }
    }

    private fun bindProductLogo(holder: CardBigHolder) {
        // Unlike the type icon, a missing product logo hides the view explicitly.
        colorPalette.productLogo?.let {
            holder.productLogo.setImageResource(it)
            holder.productLogo.visibility = View.VISIBLE
        } ?: run {
            holder.productLogo.visibility = View.GONE
        }
    }

    private fun bindProductLogoTint(holder: CardBigHolder) {
        colorPalette.productLogoColor?.let {
            holder.productLogo.drawable.setTint(Color.parseColor(it))
        }
    }

    private fun bindTextColors(holder: CardBigHolder) {
        // textColor is used directly as a colour int, with no parsing.
        colorPalette.textColor.let { color ->
            holder.cardNumberHeader.setTextColor(color)
            holder.maskedCardNumber.setTextColor(color)
        }
    }

    /**
     * Gives the binders named access to the views of ProgressItemBinding.
     */
    inner class CardBigHolder : EpoxyHolder() {

        private lateinit var binding: ProgressItemBinding
        lateinit var itemView: View
        lateinit var dnbLogo: ImageView
        lateinit var productLogo: ImageView
        lateinit var maskedCardNumber: TextView
        lateinit var cardBig: ConstraintLayout
        lateinit var cardNumberHeader: TextView
        lateinit var typeIcon: ImageView
        lateinit var padShape: ImageView
        lateinit var padLock: ImageView
        lateinit var padSpinner: ProgressBar
        lateinit var padText: TextView
        lateinit var messageLayout: View
        lateinit var infoLayout: View
        lateinit var infoTextView: TextView
        lateinit var warningLayout: View
        lateinit var warningTextView: TextView

        /**
         * Maps generic binding names to card roles; for example, iconFirst becomes dnbLogo and
         * labelFirst becomes maskedCardNumber. The info and warning banners come from the header
         * and footer sub-bindings.
         */
        override fun bindView(itemView: View) {
            binding = ProgressItemBinding.bind(itemView)
            this.itemView = binding.root
            this.dnbLogo = binding.iconFirst
            this.productLogo = binding.iconSecond
            this.maskedCardNumber = binding.labelFirst
            this.cardBig = binding.contentLayout
            this.cardNumberHeader = binding.labelSecond
            this.typeIcon = binding.iconThird
            this.padShape = binding.iconFourth
            this.padLock = binding.iconFifth
            this.padSpinner = binding.progressBar
            this.padText = binding.labelThird
            this.messageLayout = binding.frame
            this.infoLayout = binding.header.root
            this.infoTextView = binding.header.text
            this.warningLayout = binding.footer.root
            this.warningTextView = binding.footer.text
        }
    }
}
