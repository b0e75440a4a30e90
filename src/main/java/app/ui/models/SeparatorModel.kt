/*
 * Epoxy model for a separator line whose height and color are resolved from resources on each
 * bind. The Holder gets the layout's frame view. bind then sets the frame's height from heightRes
 * and its background from backgroundRes. Either field can be changed before binding.
 */
package app.ui.models

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import no.mivarex.minbank.R as ThemeR
import no.mivarex.minbank.R
import app.ui.binding.FrameBinding
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import kotlin.math.roundToInt
import theme2.ThemeUtils

abstract class SeparatorModel : EpoxyModelWithHolder<SeparatorModel.Holder>() {

    /**
     * getDimension returns pixels as a float, and bind rounds it, so for example 1.5 becomes 2.
     */
    var heightRes: Int = R.dimen.separator_height

    /**
     * This is a theme attribute, not a color resource, and bind resolves it through ThemeUtils.
     */
    var backgroundRes: Int = ThemeR.attr.separatorColor

    override fun getDefaultLayout(): Int = R.layout.separator_item

    override fun bind(holder: Holder) {
        val dimension = holder.separatorItem.context.resources.getDimension(heightRes)
        holder.separatorItem.apply {
            updateLayoutParams { height = dimension.roundToInt() }
        }
        holder.separatorItem.setBackgroundColor(
            ThemeUtils.INSTANCE.getDefaultColor2(holder.separatorItem.context, backgroundRes)
        )
    }

    inner class Holder : EpoxyHolder() {
        lateinit var separatorItem: FrameLayout
        lateinit var binding: FrameBinding

        /**
         * Epoxy calls bindView before bind, so the lateinit fields are set by the time bind reads
         * separatorItem.
         */
        override fun bindView(itemView: View) {
            binding = FrameBinding.bind(itemView)
            separatorItem = binding.frame
        }
    }
}
