/*
 * Binds one progress row to a view holder. The Epoxy attributes carry the texts, icon, progress
 * value, bar type, click listener, accessibility text and loading state. bind pushes these into
 * the views that ViewHolder takes once from an AmountBarBinding. When a progress value is set and
 * animation is on, bind animates the bar and then calls the listener with the label. unbind clears
 * the click wiring that bind only adds when a listener exists.
 */
package no.mivarex.minbank.core.epoxy.models

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import no.mivarex.minbank.R
import app.ui.binding.AmountBarBinding
import io.supercharge.shimmerlayout.ShimmerLayout
import no.mivarex.eufemia.library.widget.EufemiaSausageBar
import no.mivarex.eufemia.library.widget.EufemiaSausageBar.EufemiaSausageBarType
import no.mivarex.eufemia.library.widget.EufemiaTextView
import no.mivarex.minbank.core.epoxy.data.LoadingState
import strings.StringLookup
import app.ui.CustomActionAccessibilityDelegate
import app.ui.RevealAnimations

@EpoxyModelClass
abstract class TextWithProgressModel : EpoxyModelWithHolder<TextWithProgressModel.ViewHolder>() {

    @EpoxyAttribute
    @set:JvmName("setTitle16")
    var title: String? = StringLookup.get(3117)

    @EpoxyAttribute
    var subtitle: String? = StringLookup.get(3117)

    @EpoxyAttribute
    var rightDescription: String? = null

    @EpoxyAttribute
    var rightStatus: String? = null

    @EpoxyAttribute
    @DrawableRes
    var icon: Int? = null

    @EpoxyAttribute
    var progressTextLeft: String? = StringLookup.get(3117)

    @EpoxyAttribute
    var progressTextRight: String? = StringLookup.get(3117)

    @EpoxyAttribute
    @set:JvmName("setProgress2")
    var progress: Int? = null

    @EpoxyAttribute
    @set:JvmName("setContentDescription22")
    var contentDescription: String? = null

    @EpoxyAttribute
    @set:JvmName("setAccessibilityText4")
    var accessibilityText: String? = null

    @EpoxyAttribute
    @set:JvmName("setBarType2")
    var barType: EufemiaSausageBarType = EufemiaSausageBarType.STANDARD

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    @get:JvmName("isAnimated")
    var animated: Boolean = true

    @EpoxyAttribute
    @set:JvmName("setAnimationDirection2")
    var animationDirection: TextWithProgressAnimationDirection? = TextWithProgressAnimationDirection.MIN_TO_MAX

    @EpoxyAttribute
    @set:JvmName("setLoadingState3")
    var loadingState: LoadingState = LoadingState.IDLE

    /**
     * bind calls this with label right after the animation starts, not when it ends. It does so
     * only when animated is true and progress is non-null.
     */
    @EpoxyAttribute
    var listener: ((String) -> Unit)? = null

    @EpoxyAttribute
    var label: String = StringLookup.get(3117)

    override fun getDefaultLayout(): Int = R.layout.epoxy_text_with_progress

    override fun bind(holder: ViewHolder) {
        holder.titleView.text = title
        holder.subtitleView.visibility = with(RevealAnimations) { subtitle.toVisibility() }
        // Texts are assigned only when the value is non-null, so a null value leaves the view's
        // current text in place. Visibility is set separately through toVisibility.
        subtitle?.let { holder.subtitleView.text = it }

        holder.rightSideDescription.visibility = with(RevealAnimations) { rightDescription.toVisibility() }
        holder.rightSideStatus.visibility = with(RevealAnimations) { rightStatus.toVisibility() }
        rightDescription?.let { holder.rightSideDescription.text = it }
        rightStatus?.let { holder.rightSideStatus.text = it }

        holder.icon.visibility = with(RevealAnimations) { icon.toVisibility() }

        holder.groupProgress.visibility = with(RevealAnimations) { progress.toVisibility() }
        holder.iconChevron.visibility = with(RevealAnimations) { clickListener.toVisibility() }

        // The bar is first set to its final value, then the animator replays the movement from the
        // start value. Example: progress 40 on a bar with max 100 animates from 100 to 40 for
        // MAX_TO_MIN, and from 0 to 40 for MIN_TO_MAX or a null direction.
        progress?.run {
            holder.progressBar.progress = this
            if (animated) {
                val from = when (animationDirection) {
                    TextWithProgressAnimationDirection.MAX_TO_MIN -> holder.progressBar.max
                    else -> 0
                }
                val originalDuration = holder.itemView.resources.getInteger(android.R.integer.config_longAnimTime)
                // ObjectAnimator drives the bar through its progress property by name. The
                // duration is the platform's long animation time in milliseconds.
                val animation = ObjectAnimator.ofInt(holder.progressBar, "progress", from, this)
                animation.duration = originalDuration.toLong()
                animation.start()
                listener?.invoke(label)
            }
        }

        icon?.run {
            holder.icon.setImageResource(icon ?: 0)
        }

        clickListener?.run {
            // setOnClickListener also makes the view clickable. unbind reverses both, because this
            // branch is skipped when the next bound model has no listener.
            holder.itemView.setOnClickListener(clickListener)
        }

        // This is assigned every time, so a null value clears any description left from a previous
        // bind.
        holder.itemView.contentDescription = contentDescription

        // Announces the accessibility text as the label of the click action.
        accessibilityText?.let {
            ViewCompat.setAccessibilityDelegate(
                holder.itemView,
                CustomActionAccessibilityDelegate(
                    mapOf(
                        AccessibilityNodeInfoCompat.ACTION_CLICK to it
                    )
                )
            )
        }

        holder.progressBar.setType(barType)

        progressTextLeft?.run {
            holder.progressTextLeft.visibility = View.VISIBLE
            holder.progressTextLeft.text = this
        }

        progressTextRight?.run {
            holder.progressTextRight.visibility = View.VISIBLE
            holder.progressTextRight.text = this
        }

        // The row is made visible before the switch, so a GONE state from an earlier bind does not
        // stay on a recycled view.
        holder.itemView.visibility = View.VISIBLE
        // LOADING shows an animating shimmer, and IDLE hides it and stops it. FAILED keeps the
        // shimmer shown but still. GONE hides the whole row and leaves the shimmer as it was.
        when (loadingState) {
            LoadingState.LOADING -> {
                holder.statusShimmer.visibility = View.VISIBLE
                holder.statusShimmer.startShimmerAnimation()
            }
            LoadingState.IDLE -> {
                holder.statusShimmer.visibility = View.GONE
                holder.statusShimmer.stopShimmerAnimation()
            }
            LoadingState.GONE -> holder.itemView.visibility = View.GONE
            LoadingState.FAILED -> {
                holder.statusShimmer.visibility = View.VISIBLE
                holder.statusShimmer.stopShimmerAnimation()
            }
        }
    }

    /**
     * Only click handling is reset here. Texts, visibility and any accessibility delegate stay on
     * the view until a later bind overwrites them.
     */
    override fun unbind(holder: ViewHolder) {
        with(holder.itemView) {
            setOnClickListener(null)
            isClickable = false
        }
    }

    enum class TextWithProgressAnimationDirection {
        MAX_TO_MIN,
        MIN_TO_MAX,
    }

    class ViewHolder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var titleView: TextView
        lateinit var rightSideDescription: TextView
        lateinit var rightSideStatus: TextView
        lateinit var progressTextLeft: TextView
        lateinit var progressTextRight: TextView
        lateinit var icon: ImageView
        lateinit var iconChevron: ImageView
        lateinit var progressBar: EufemiaSausageBar
        lateinit var groupProgress: Group
        lateinit var statusShimmer: ShimmerLayout
        lateinit var subtitleView: EufemiaTextView

        /**
         * Epoxy calls this once for each created holder, and all twelve views are taken from the
         * binding here. Reading any lateinit field before this runs throws.
         */
        override fun bindView(itemView: View) {
            val binding = AmountBarBinding.bind(itemView)
            this.itemView = binding.root
            this.titleView = binding.valueFirst
            this.subtitleView = binding.valueSecond
            this.rightSideDescription = binding.valueThird
            this.rightSideStatus = binding.valueFourth
            this.progressTextLeft = binding.valueFifth
            this.progressTextRight = binding.valueSixth
            this.icon = binding.iconFirst
            this.iconChevron = binding.iconSecond
            this.progressBar = binding.sausageBar
            this.groupProgress = binding.group
            this.statusShimmer = binding.shimmer
        }
    }
}
