/*
 * Epoxy model that shows a progress panel: a circular progress view with an icon, plus optional
 * top value, title and subtitle texts. Epoxy sets the attribute fields and then calls bind. Bind
 * first derives each text view's visibility from its data, then runs bindProgress to size the
 * item, fill and style the texts, wire the click handlers and hand the colors and progress
 * settings to the CircularProgressView. The holder caches its views from ProgressPanelBinding
 * once, so every bind only reads those references. Unbind clears the click listener before the
 * view is reused.
 */
package app.progress

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import app.constants.IntConstants
import resourceids.DrawableIds
import app.flow.screens.LayoutIds
import app.ui.RevealAnimations
import app.ui.binding.ProgressPanelBinding
import app.ui.progress.CircularProgressAttrs
import app.ui.progress.SwipeColors
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import no.mivarex.eufemia.library.widget.EufemiaTextView
import no.mivarex.minbank.common.view.widgets.CircularProgressView
import theme2.ThemeUtils

@EpoxyModelClass
abstract class LoadingItemModel : EpoxyModelWithHolder<LoadingItemModel.ViewHolder>() {
    /**
     * Holds views looked up once from ProgressPanelBinding; Epoxy calls bindView when the holder
     * is created, so the lateinit fields below are only read after that.
     */
    class ViewHolder : EpoxyHolder() {
        lateinit var binding: ProgressPanelBinding

        override fun bindView(itemView: View) {
            this.binding = ProgressPanelBinding.bind(itemView)
            this.itemView = binding.root
            title = binding.titleText
            titleTop = binding.valueText
            subTitle = binding.subtitleText
            circularProgress = binding.progressView
        }

        lateinit var itemView: View
        lateinit var titleTop: EufemiaTextView
        lateinit var title: EufemiaTextView
        lateinit var subTitle: EufemiaTextView
        internal lateinit var circularProgress: CircularProgressView
    }

    @EpoxyAttribute
    @set:JvmName("setTitleText")
    var title: String? = null

    @EpoxyAttribute
    @set:JvmName("setTitleTextStyle")
    var titleStyle: EufemiaTextView.EufemiaTextStyle? = null

    @EpoxyAttribute
    var titleTop: String? = null

    @EpoxyAttribute
    var titleMarginTop: Int? = null

    @EpoxyAttribute
    @set:JvmName("updateValueColor")
    var valueColor: Int = 0

    @EpoxyAttribute
    var progressColor: Int = 0

    @EpoxyAttribute
    var subTitleColor: Int = 0

    @EpoxyAttribute
    var enabled: Boolean = false

    @EpoxyAttribute
    var iconResId: Int = DrawableIds.defaultIconResId

    @EpoxyAttribute
    var iconTint: Int? = null

    @EpoxyAttribute
    var matchWidth: Boolean = false

    @EpoxyAttribute
    var contentDescription: String? = null

    @EpoxyAttribute
    var animated: Boolean = false

    @EpoxyAttribute
    var progressDescription: String? = null

    @EpoxyAttribute
    var indeterminate: Boolean = false

    @EpoxyAttribute
    var onClickListener: (() -> Unit)? = null

    @EpoxyAttribute
    var onLongClickListener: (() -> Unit)? = null

    @EpoxyAttribute
    var strokeWidth: Int = 0

    @EpoxyAttribute
    var progressValue: Int = 0

    @EpoxyAttribute
    @set:JvmName("setSubTitleText")
    var subTitle: String? = null

    @EpoxyAttribute
    @set:JvmName("setSubTitleTextStyle")
    var subTitleStyle: EufemiaTextView.EufemiaTextStyle? = null

    /**
     * Resolves the stored valueColor and subTitleColor, plus a fixed progress-background constant,
     * through ThemeUtils against the item's context.
     */
    private fun buildColors(holder: ViewHolder): SwipeColors {
        return SwipeColors(
            color = ThemeUtils.INSTANCE.getColorResId(holder.itemView.context, valueColor),
            backgroundColor = ThemeUtils.INSTANCE.getColorResId(holder.itemView.context, subTitleColor),
            progressBackgroundColor = ThemeUtils.INSTANCE.getColorResId(holder.itemView.context, IntConstants.progressBackgroundColor)
        )
    }

    /**
     * Each pair maps a view to the value it shows, and the toVisibility extension from
     * RevealAnimations turns that value into the view's visibility.
     */
    private fun bindVisibility(vararg viewToData: Pair<View, Any?>) {
        viewToData.forEach { (view, data) ->
            view.visibility = with(RevealAnimations) { data.toVisibility() }
        }
    }

    /**
     * updateLayoutParams reads and writes back the existing layout params, so the item view must
     * already have some.
     */
    private fun applyWidth(holder: ViewHolder) {
        val width = if (matchWidth) MATCH_PARENT else WRAP_CONTENT
        holder.itemView.updateLayoutParams {
            this.width = width
        }
    }

    /**
     * A null style or text leaves whatever the recycled view showed before, since only non-null
     * values are written.
     */
    private fun bindSubTitle(holder: ViewHolder) {
        holder.subTitle.visibility = View.VISIBLE
        subTitleStyle?.let { holder.subTitle.eufemiaTextStyle = it }
        subTitle?.let { holder.subTitle.text = it }
    }

    private fun bindTitle(holder: ViewHolder) {
        holder.title.visibility = View.VISIBLE

        // titleMarginTop is a dimension resource id, not pixels; the cast needs the title's parent
        // to be a LinearLayout, and assigning the params back makes the view lay out again.
        titleMarginTop?.let {
            val size = holder.title.resources.getDimensionPixelSize(it)
            (holder.title.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = size
                holder.title.layoutParams = this
            }
        }

        titleStyle?.let { holder.title.eufemiaTextStyle = it }
        title?.let { holder.title.text = it }
    }

    private fun bindProgress(holder: ViewHolder) {
        applyWidth(holder)

        bindTitle(holder)
        bindSubTitle(holder)

        titleTop?.let { holder.titleTop.text = it }

        // Listeners are set only when the model supplies them; the item is marked clickable either
        // way.
        holder.itemView.also {
            it.isClickable = true
            onClickListener?.let { clickListener ->
                it.setOnClickListener { view ->
                    invokeClick(clickListener, view)
                }
            }
            onLongClickListener?.let { longClickListener ->
                it.setOnLongClickListener { view ->
                    invokeLongClick(longClickListener, view)
                }
            }
            it.contentDescription = contentDescription
        }

        holder.circularProgress.apply {
            visibility = View.VISIBLE
            // The icon is tinted with the theme's default icon color, resolved from
            // IntConstants.iconTintColor.
            val defaultColor = ThemeUtils.INSTANCE.getDefaultColor2(context, IntConstants.iconTintColor)
            val drawable = context.getDrawable(iconResId)
            drawable?.setTint(defaultColor)

            val colors = buildColors(holder)

            setAttrs(
                CircularProgressAttrs(
                    total = progressValue,
                    remaining = strokeWidth,
                    daysAnimationsEnabled = animated,
                    progressBottomText = "",
                    onColoredBackground = indeterminate,
                    icon = drawable,
                    iconSize = iconTint?.dpToPx(),
                    colorPair = colors,
                    clockwise = enabled,
                )
            )

            contentDescription = progressDescription
        }
    }

    private fun invokeClick(listener: () -> Unit, view: View) {
        listener()
    }

    /**
     * Returning true marks the long press as consumed, so Android does not follow it with a normal
     * click.
     */
    private fun invokeLongClick(listener: () -> Unit, view: View): Boolean {
        listener()
        return true
    }

    /**
     * Scales by the system display density and truncates, e.g. 25 at density 2.75 gives 68.75,
     * stored as 68.
     */
    private fun Int.dpToPx(): Int =
        (this.times(Resources.getSystem().displayMetrics.density)).toInt()

    override fun bind(holder: ViewHolder) {
        bindVisibility(
            holder.title to title,
            holder.subTitle to subTitle,
            holder.titleTop to titleTop,
        )

        bindProgress(holder)
    }

    /**
     * Clears the click listener so a recycled view does not keep calling the previous model's
     * lambda.
     */
    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        holder.itemView.setOnClickListener(null)
    }

    /**
     * Layout Epoxy inflates for this model when no other layout is given.
     */
    override fun getDefaultLayout() = LayoutIds.loadingItemLayout
}
