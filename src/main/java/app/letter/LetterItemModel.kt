/*
 * Epoxy model for a letter card with up to three avatars, a title, a value and an optional
 * expiration notice. The card's view switcher shows a shimmer placeholder as child 1 while the
 * model is loading, and the content as child 0 once it is idle. Both bind paths end in a shared
 * update step. A fresh bind passes no previous model. A rebind from another LetterItemModel passes
 * it, so a card that is still loading keeps its running shimmer. Unbinding clears the click
 * listener and stops the shimmer, and detaching reports the letter id to the presenter.
 */
package app.letter

import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.cardview.widget.CardView
import app.constants2.AttributeIdsJ
import app.ui.binding.AvatarCardBinding2
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import io.supercharge.shimmerlayout.ShimmerLayout
import no.mivarex.minbank.core.customviews.AvatarView
import no.mivarex.minbank.core.epoxy.data.LoadingState
import strings.StringLookup

abstract class LetterItemModel :
    EpoxyModelWithHolder<LetterItemModel.Holder>() {
    @EpoxyAttribute
    var letterId: String? = null

    @EpoxyAttribute
    var clickListener: ((String, CardView) -> Unit)? = null

    /**
     * DoNotHash keeps this lambda out of Epoxy's model equality, so passing a new lambda instance
     * alone does not cause a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var presenter: ((String) -> Unit)? = null

    @EpoxyAttribute
    var items: List<AvatarView.Avatar> = emptyList()

    @EpoxyAttribute
    var title: String? = StringLookup.get(11186)

    @EpoxyAttribute
    var value: String = StringLookup.get(11186)

    @EpoxyAttribute
    var expirationNotice: String? = null

    @EpoxyAttribute
    var loadingState: LoadingState = LoadingState.LOADING

    override fun getDefaultLayout(): Int = AttributeIdsJ.letter_item

    /**
     * Only LOADING and IDLE change the views. Any other LoadingState leaves the holder showing
     * whatever it showed before.
     */
    private fun updateViews(holder: Holder, previouslyBound: LetterItemModel?) {
        val wasLoading = previouslyBound?.loadingState == LoadingState.LOADING

        // The shimmer starts only on a change into loading. A fresh bind counts as not loading
        // before, because previouslyBound is null.
        if (loadingState == LoadingState.LOADING && !wasLoading) {
            holder.viewSwitcher.displayedChild = 1
            holder.shimmerLayout.startShimmerAnimation()
        } else if (loadingState == LoadingState.IDLE) {
            holder.shimmerLayout.stopShimmerAnimation()
            holder.viewSwitcher.displayedChild = 0
            holder.binding.root.setOnClickListener {
                // letterId must be set before an idle card is clicked, since the non-null
                // assertion throws otherwise.
                clickListener?.invoke(letterId!!, holder.binding.root)
            }

            // Hide all
            holder.avatarViews.forEach { it?.visibility = HIDDEN }
            // items may hold at most three entries to fit the holder's slots. For example, two
            // items show avatar1 and avatar2, while avatar3 stays hidden from the loop above.
            items.forEachIndexed { index, it ->
                holder.avatarViews[index]?.visibility = View.VISIBLE
                holder.avatarViews[index]?.setAvatar(it)
            }

            holder.textViewLetterTitle.text = title
            holder.textViewLetterValue.text = value
            // A null or empty notice hides the view, so a recycled holder never keeps an earlier
            // card's notice.
            if (expirationNotice.isNullOrEmpty().not()) {
                holder.textViewExpirationNotice.visibility = View.VISIBLE
                holder.textViewExpirationNotice.text = expirationNotice
            } else {
                holder.textViewExpirationNotice.visibility = HIDDEN
            }
        }
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        updateViews(holder, null)
    }

    override fun bind(holder: Holder, previouslyBoundModel: EpoxyModel<*>) {
        // A previous model of another type gets the superclass's handling instead of the shared
        // update step.
        previouslyBoundModel as? LetterItemModel ?: run {
            return super.bind(holder, previouslyBoundModel)
        }
        updateViews(holder, previouslyBoundModel)
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        // The presenter is not called when letterId is null.
        letterId?.let { presenter?.invoke(it) }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.binding.root.setOnClickListener(null)
        holder.shimmerLayout.stopShimmerAnimation()
    }

    class Holder : EpoxyHolder() {
        lateinit var binding: AvatarCardBinding2
        lateinit var textViewLetterTitle: TextView
        lateinit var textViewLetterValue: TextView
        lateinit var textViewExpirationNotice: TextView
        lateinit var viewSwitcher: ViewSwitcher
        lateinit var shimmerLayout: ShimmerLayout
        /**
         * The three slots are filled from avatar1 to avatar3 in bindView.
         */
        val avatarViews: Array<AvatarView?> = arrayOfNulls(3)

        override fun bindView(itemView: View) {
            binding = AvatarCardBinding2.bind(itemView)
            viewSwitcher = binding.switcher
            shimmerLayout = binding.shimmer
            avatarViews[0] = binding.avatar1
            avatarViews[1] = binding.avatar2
            avatarViews[2] = binding.avatar3
            textViewLetterTitle = binding.title
            textViewLetterValue = binding.subtitle
            textViewExpirationNotice = binding.detail
        }
    }

    companion object {
        /**
         * GONE, rather than INVISIBLE, lets hidden avatars and notices take no layout space.
         */
        const val HIDDEN = View.GONE
    }
}
