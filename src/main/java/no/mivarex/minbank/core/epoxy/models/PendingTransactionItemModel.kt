/*
 * An Epoxy model that renders one pending-transaction row: a title, optional top, bottom and
 * amount texts, an icon or initial letter, warning and error footers, and up to two action
 * buttons, each with its own spinner. bind writes the texts first and then calls the helpers in a
 * fixed order. bindVisibility sets visibility from each value and from the main loading state.
 * setupClickListeners wires the listeners or clears them, then bindIcon picks the icon.
 * updateLoadingStates runs after bindVisibility because it overrides the button visibility that
 * bindVisibility set. Attributes marked DoNotHash are left out of Epoxy's equals and hashCode, so
 * a change to only those values is not seen as a model change.
 */
package no.mivarex.minbank.core.epoxy.models

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.constants.ColorAttrs
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.ui.binding.LoadingButtonBinding
import java.time.LocalDate
import app.flow.screens.LayoutIds
import app.card.epoxy.EpoxyMoney
import app.card.epoxy.MoneyFormatter
import java.util.Locale
import no.mivarex.eufemia.library.widget.EufemiaButton
import no.mivarex.eufemia.library.widget.EufemiaTextView
import no.mivarex.minbank.core.epoxy.data.LoadingState
import resourceids.DrawableIds
import theme2.ThemeUtils
import app.ui.CustomActionAccessibilityDelegate
import app.ui.RevealAnimations

abstract class PendingTransactionItemModel : EpoxyModelWithHolder<PendingTransactionItemModel.ViewHolder>() {

    /**
     * Not an Epoxy attribute, so changing it alone does not trigger a rebind; when it is non-blank
     * and iconResId is null, bindIcon passes it to Glide.load as the image source.
     */
    var initials: String? = null

    @EpoxyAttribute
    @set:JvmName("updateTransactionType")
    var transactionType: TransactionType? = null

    @EpoxyAttribute
    var date: LocalDate? = null

    @EpoxyAttribute
    var subtitle: String? = null

    @EpoxyAttribute
    var description: String? = null

    @EpoxyAttribute
    @set:JvmName("updateTitle")
    var title: String? = null

    @EpoxyAttribute
    @set:JvmName("updateTopText")
    var topText: String? = null

    @EpoxyAttribute
    var amount: EpoxyMoney? = null

    @EpoxyAttribute
    var rightSecondaryText: String? = null

    @EpoxyAttribute
    var bottomText: String? = null

    @EpoxyAttribute
    var primaryButtonText: String? = null

    @EpoxyAttribute
    @set:JvmName("updateSecondaryButtonText")
    var secondaryButtonText: String? = null

    /**
     * Besides handling taps on the whole row, its nullness picks the row background: null gives a
     * solid themed color, non-null gives the placeholder drawable.
     */
    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var primaryAction: ((View) -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var secondaryAction: ((View) -> Unit)? = null

    @EpoxyAttribute
    @set:JvmName("updatePrimaryLoadingState")
    var primaryLoadingState = LoadingState.IDLE

    @EpoxyAttribute
    @set:JvmName("updateSecondaryLoadingState")
    var secondaryLoadingState = LoadingState.IDLE

    @EpoxyAttribute
    @set:JvmName("updateMainLoadingState")
    var mainLoadingState = LoadingState.IDLE

    @EpoxyAttribute
    var contentDescription: String? = null

    /**
     * When set, it is exposed to accessibility services as the label of the click action through
     * CustomActionAccessibilityDelegate.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var infoLink: String? = null

    /**
     * A color attribute, not a color value; bind resolves it against the item's context with
     * ThemeUtils before applying it to the bottom text.
     */
    @EpoxyAttribute
    var textColor: Int = ColorAttrs.defaultTextColor

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @set:JvmName("updateWarningText")
    var warningText: String? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var errorText: String? = null

    /**
     * Not an Epoxy attribute; when it is non-null it wins over initials in bindIcon.
     */
    @DrawableRes
    var iconResId: Int? = null

    /**
     * When true, bindIcon clears the drawable's tint list instead of applying the themed icon
     * tint.
     */
    @EpoxyAttribute
    @get:JvmName("isIconTintDisabled")
    var iconTintDisabled: Boolean = false

    @EpoxyAttribute
    var tag: String? = null

    /**
     * Only the LOADING and GONE branches change button visibility; FAILED and IDLE leave the
     * visibility that bindVisibility derived from the button text.
     */
    private fun updateLoadingStates(holder: ViewHolder) {
        // Main item loading overrides button loading states
        if (mainLoadingState != LoadingState.LOADING) {
            when (primaryLoadingState) {
                LoadingState.LOADING -> {
                    // INVISIBLE rather than GONE keeps the button's layout space while its spinner
                    // shows.
                    holder.primaryButtonView.visibility = View.INVISIBLE
                    holder.primaryLoader.visibility = View.VISIBLE
                }
                // FAILED is handled like IDLE: the label is restored and the spinner hidden, so
                // the user can tap again.
                LoadingState.FAILED, LoadingState.IDLE -> {
                    holder.primaryButtonView.text = primaryButtonText
                    holder.primaryLoader.visibility = View.GONE
                }
                LoadingState.GONE -> {
                    holder.primaryButtonView.visibility = View.GONE
                    holder.primaryLoader.visibility = View.GONE
                }
            }

            when (secondaryLoadingState) {
                LoadingState.LOADING -> {
                    holder.secondaryButtonView.visibility = View.INVISIBLE
                    holder.secondaryLoader.visibility = View.VISIBLE
                }
                LoadingState.FAILED, LoadingState.IDLE -> {
                    holder.secondaryButtonView.text = secondaryButtonText
                    holder.secondaryLoader.visibility = View.GONE
                }
                LoadingState.GONE -> {
                    holder.secondaryButtonView.visibility = View.GONE
                    holder.secondaryLoader.visibility = View.GONE
                }
            }
        }
    }

    /**
     * If any of the three states is LOADING, every listener is cleared and taps do nothing; FAILED
     * and GONE count as not loading.
     */
    private fun setupClickListeners(holder: ViewHolder) {
        if (!isNotLoading()) {
            // If the item is loading, disable all click listeners
            holder.itemView.setOnClickListener(null)
            holder.primaryButtonView.setOnClickListener(null)
            holder.secondaryButtonView.setOnClickListener(null)
        } else {
            holder.itemView.setOnClickListener(clickListener)
            // The lambda reads primaryAction at click time and passes the whole row view, not the
            // button.
            holder.primaryButtonView.setOnClickListener {
                primaryAction?.invoke(holder.itemView)
            }
            holder.secondaryButtonView.setOnClickListener {
                secondaryAction?.invoke(holder.itemView)
            }
            infoLink?.let {
                ViewCompat.setAccessibilityDelegate(
                    holder.itemView,
                    CustomActionAccessibilityDelegate(mapOf(AccessibilityNodeInfo.ACTION_CLICK to it))
                )
            }
        }
    }

    /**
     * Picks one of three sources. With no resource and blank initials, the first character of
     * title is shown as text; for example, the title "Rent" shows "R". A resource id shows that
     * drawable. Otherwise the non-blank initials are loaded through Glide.
     */
    private fun bindIcon(holder: ViewHolder) {
        val currentIconRes = iconResId
        if (
            currentIconRes == null &&
            (initials == null || initials?.isBlank() == true)
        ) {
            holder.iconView.visibility = View.GONE
            holder.initialsTextView.visibility = View.VISIBLE
            title?.let { title ->
                holder.initialsTextView.text = title.first().toString()
            }
        } else if (iconResId != null) {

            iconResId?.let {
                holder.iconView.setImageResource(it)
                holder.iconView.visibility = View.VISIBLE
                holder.initialsTextView.visibility = View.GONE
            }
        } else if (initials?.isNotBlank() == true) {

            initials?.let {
                Glide.with(holder.itemView.context)
                    .load(it)
                    .into(holder.iconView)
                holder.iconView.visibility = View.VISIBLE
                holder.initialsTextView.visibility = View.GONE
            }
        }
        // Applied to whatever drawable iconView holds at this point, after the source has been
        // chosen above.
        if (iconTintDisabled) {
            holder.iconView.drawable?.setTintList(null)
        } else {
            holder.iconView.drawable?.setTint(
                ThemeUtils.INSTANCE.getDefaultColor2(holder.itemView.context, ColorAttrs.iconTint)
            )
        }
    }

    /**
     * Each view's visibility comes from its backing value through RevealAnimations.toVisibility;
     * the button separator follows the primary button text only.
     */
    private fun bindVisibility(holder: ViewHolder) {
        holder.topTextView.visibility = with(RevealAnimations) { topText.toVisibility() }
        holder.descriptionBottomView.visibility = with(RevealAnimations) { bottomText.toVisibility() }
        holder.descriptionRightPrimaryView.visibility = with(RevealAnimations) { amount.toVisibility() }
        holder.descriptionRightSecondaryView.visibility = with(RevealAnimations) { rightSecondaryText.toVisibility() }
        holder.primaryButtonView.visibility = with(RevealAnimations) { primaryButtonText.toVisibility() }
        holder.secondaryButtonView.visibility = with(RevealAnimations) { secondaryButtonText.toVisibility() }
        holder.vSeparatorButtons.visibility = with(RevealAnimations) { primaryButtonText.toVisibility() }
        holder.warningLayout.visibility = with(RevealAnimations) { warningText.toVisibility() }
        holder.errorLayout.visibility = with(RevealAnimations) { errorText.toVisibility() }
        holder.itemView.background = when (clickListener) {
            null -> ColorDrawable(ThemeUtils.INSTANCE.getDefaultColor2(holder.itemView.context, ColorAttrs.itemBackground))
            else -> ContextCompat.getDrawable(holder.itemView.context, DrawableIds.placeholder)
        }

        // A main load dims the whole row to 60% opacity and shows the central spinner; GONE is
        // handled like IDLE here.
        when (mainLoadingState) {
            LoadingState.LOADING -> {
                holder.itemView.alpha = 0.6f
                holder.mainLoader.visibility = View.VISIBLE
            }
            LoadingState.FAILED, LoadingState.IDLE, LoadingState.GONE -> {
                holder.itemView.alpha = 1.0f
                holder.mainLoader.visibility = View.GONE
            }
        }
    }

    /**
     * The content description is only written when non-null.
     */
    private fun bindContentDescription(holder: ViewHolder) {
        contentDescription?.let {
            holder.itemView.contentDescription = it
        }
        infoLink?.let {
            ViewCompat.setAccessibilityDelegate(
                holder.itemView,
                CustomActionAccessibilityDelegate(mapOf(AccessibilityNodeInfo.ACTION_CLICK to it))
            )
        }
    }

    /**
     * True only when none of the three loading states is LOADING.
     */
    private fun isNotLoading() =
        mainLoadingState != LoadingState.LOADING &&
            primaryLoadingState != LoadingState.LOADING &&
            secondaryLoadingState != LoadingState.LOADING

    override fun bind(holder: ViewHolder) {

        // The title is always written, so null clears it; the optional texts below are only
        // written when non-null.
        holder.titleView.text = title
        topText?.let { holder.topTextView.text = it }
        amount?.let {
            // The amount is formatted for the device's current default locale on every bind.
            holder.descriptionRightPrimaryView.text =
                MoneyFormatter.format(it, Locale.getDefault(), true)
        }
        rightSecondaryText?.let { holder.descriptionRightSecondaryView.text = it }
        bottomText?.let { holder.descriptionBottomView.text = it }
        // The bottom text color is resolved and applied on every bind, even when there is no
        // bottom text.
        holder.descriptionBottomView.setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(holder.itemView.context, textColor))
        holder.warningTextView.text = warningText
        holder.errorTextView.text = errorText

        bindVisibility(holder)

        setupClickListeners(holder)

        bindIcon(holder)

        // This must run after bindVisibility, because its LOADING and GONE branches overwrite the
        // button visibility set there.
        updateLoadingStates(holder)

        bindContentDescription(holder)
    }

    /**
     * Clears the three click listeners so a recycled view no longer calls this model's lambdas.
     */
    override fun unbind(holder: ViewHolder) {
        holder.itemView.setOnClickListener(null)
        holder.primaryButtonView.setOnClickListener(null)
        holder.secondaryButtonView.setOnClickListener(null)
    }

    /**
     * Maps the generated LoadingButtonBinding fields to the roles this model uses; the footer
     * binding holds the warning and the header binding holds the error.
     */
    inner class ViewHolder : EpoxyHolder() {

        lateinit var titleView: EufemiaTextView
        lateinit var descriptionBottomView: EufemiaTextView
        lateinit var descriptionRightPrimaryView: EufemiaTextView
        lateinit var descriptionRightSecondaryView: EufemiaTextView
        lateinit var topTextView: EufemiaTextView
        lateinit var warningTextView: EufemiaTextView
        lateinit var errorTextView: EufemiaTextView
        lateinit var initialsTextView: EufemiaTextView
        lateinit var iconView: ImageView
        lateinit var primaryButtonView: EufemiaButton
        lateinit var primaryLoader: CircularProgressIndicator
        lateinit var secondaryButtonView: EufemiaButton
        lateinit var secondaryLoader: CircularProgressIndicator
        lateinit var chevronView: ImageView
        lateinit var itemView: View
        lateinit var warningLayout: ConstraintLayout
        lateinit var errorLayout: ConstraintLayout
        lateinit var vSeparatorButtons: View
        lateinit var mainLoader: CircularProgressIndicator

        /**
         * Epoxy calls this once per inflated view, before any bind; every lateinit field is
         * assigned here, and reading one earlier throws.
         */
        override fun bindView(itemView: View) {
            val binding = LoadingButtonBinding.bind(itemView)
            this.itemView = binding.root
            titleView = binding.textOne
            descriptionBottomView = binding.textTwo
            descriptionRightPrimaryView = binding.textThree
            descriptionRightSecondaryView = binding.textFour
            topTextView = binding.textFive
            warningLayout = binding.footerBinding.root
            warningTextView = binding.footerBinding.text
            errorLayout = binding.headerBinding.root
            errorTextView = binding.headerBinding.text
            initialsTextView = binding.textSix
            iconView = binding.iconOne
            primaryButtonView = binding.primaryButton
            primaryLoader = binding.spinnerOne
            secondaryButtonView = binding.secondaryButton
            secondaryLoader = binding.spinnerTwo
            chevronView = binding.iconTwo
            vSeparatorButtons = binding.dividerView
            mainLoader = binding.spinnerThree
        }
    }
    /**
     * The layout inflated from this id is what bindView hands to LoadingButtonBinding.bind, so it
     * must contain every view that binding expects.
     */
    override fun getDefaultLayout(): Int = LayoutIds.pendingTransactionItem

    enum class TransactionType {
        PENDING_INVOICE,
        PENDING_PAYMENT,
        SUBSCRIPTION
    }
}
