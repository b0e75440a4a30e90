/*
 * Epoxy model that shows a Lottie animation in a layout whose root margins can be set from a
 * BorderInset. A full bind loads the animation resource, starts playback and then applies the
 * margins. Rebinding against a previous model with the same resource only restarts playback and
 * reapplies the margins, without loading the resource again. Unbinding cancels the animation, and
 * the holder exposes the animation view and the root from a view binding created in bindView.
 */
package app.epoxy

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.lottie.LottieAnimationView
import no.mivarex.minbank.common.view.epoxy.data.BorderInset
import no.mivarex.minbank.common.view.epoxy.data.BorderInsetApplier
import binding.AnimationLayoutBinding
import app.flow.screens.LayoutIds
import strings.StringLookup

abstract class AnimatedBorderModel : EpoxyModelWithHolder<AnimatedBorderModel.AnimatedHolder>() {

    /**
     * Must be set before any bind that loads the resource, because applyAnimation throws when it
     * is null in that case.
     */
    var animationRes: Int? = null
    /**
     * When this is null, the root's margins are left as they are.
     */
    var borderInset: BorderInset? = null

    override fun bind(holder: AnimatedHolder) {
        super.bind(holder)
        applyAnimation(holder)
    }

    override fun bind(holder: AnimatedHolder, previouslyBoundModel: EpoxyModel<*>) {
        // A previous model of another class, or one with a different resource, causes a full load.
        // If both models hold the same resource, setAnimation is skipped.
        val prev = previouslyBoundModel as? AnimatedBorderModel
        if (prev != null && prev.animationRes == animationRes) {
            applyAnimation(holder, animate = false)
        } else {
            applyAnimation(holder)
        }
    }

    override fun unbind(holder: AnimatedHolder) {
        // Cancelling before release stops playback on a view that Epoxy may hand to another model.
        holder.animationView.cancelAnimation()
        super.unbind(holder)
    }

    override fun getDefaultLayout(): Int = LayoutIds.animationLayout


    /**
     * Applies the animation resource and configures the LottieAnimationView.
     */
    private fun applyAnimation(holder: AnimatedHolder, animate: Boolean = true) {
        if (animate) {
            val res = animationRes ?: throw IllegalArgumentException(StringLookup.get(13254).toString())
            holder.animationView.setAnimation(res)
        }

        holder.animationView.playAnimation()
        applyBorderInset(holder)
    }

    /**
     * Resolves and applies margins from [borderInset] onto the root view's layout params.
     */
    private fun applyBorderInset(holder: AnimatedHolder) {
        val inset = borderInset ?: return
        val root = holder.rootView
        // The cast requires the root's params to support margins. Assigning the params back
        // afterwards makes the view pick up the new margins.
        val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
        val resources = holder.rootView.resources
        BorderInsetApplier.applyMargins(inset, resources, layoutParams)
        root.layoutParams = layoutParams
    }

    /**
     * Holder that uses ViewBinding to expose the LottieAnimationView.
     */
    class AnimatedHolder : EpoxyHolder() {

        /**
         * Reading animationView or rootView before bindView has run throws, because this property
         * is still uninitialized.
         */
        private lateinit var binding: AnimationLayoutBinding

        override fun bindView(view: View) {
            binding = AnimationLayoutBinding.bind(view)
        }

        val animationView: LottieAnimationView
            get() = binding.animationView

        val rootView: android.view.ViewGroup
            get() = binding.root
    }
}
