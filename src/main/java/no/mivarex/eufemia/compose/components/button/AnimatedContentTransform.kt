/*
 * Builds the enter and exit pair for swapping button content: the old content scales out first,
 * then the new content fades in after it. Each step lasts the shared button animation duration.
 */
package no.mivarex.eufemia.compose.components.button

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith

internal object AnimatedContentTransform : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        // The fade-in's delay equals its duration, so it starts exactly when the scale-out ends;
        // the scope argument is not read.
        return fadeIn(
            animationSpec = tween(
                EufemiaButtonDefaults.animationDuration,
                EufemiaButtonDefaults.animationDuration,
            ),
        ) togetherWith scaleOut(
            animationSpec = tween(EufemiaButtonDefaults.animationDuration, 0),
        )
    }
}
