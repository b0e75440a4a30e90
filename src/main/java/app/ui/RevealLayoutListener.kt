/*
 * Runs a circular reveal on a view once, at the first layout change after it is registered,
 * growing outward from the given centre.
 */
package app.ui

import android.view.View
import android.view.ViewAnimationUtils
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.math.hypot
import no.mivarex.minbank.common.view.util.RevealAnimationParams

class RevealLayoutListener(private val params: RevealAnimationParams, private val duration: Long) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first stops later layout passes from restarting the reveal.
        v.removeOnLayoutChangeListener(this)

        // The end radius is the diagonal of the params' area; for example, 300 by 400 gives 500.
        with(ViewAnimationUtils.createCircularReveal(v,
            params.centerX,
            params.centerY,
            0f,
            hypot(
                params.width.toDouble(),
                params.height.toDouble()
            ).toFloat())) {
            this.duration = this@RevealLayoutListener.duration
            interpolator = FastOutSlowInInterpolator()
            start()
        }
    }
}
