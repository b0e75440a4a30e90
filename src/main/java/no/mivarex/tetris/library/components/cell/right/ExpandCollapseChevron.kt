/*
 * Draws a chevron icon that rotates between two angles over 300 ms whenever the expanded flag
 * changes; the transition state is remembered across recompositions and only its target is
 * reassigned.
 */
package no.mivarex.tetris.library.components.cell.right

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.model.IconSpec
import no.mivarex.tetris.library.model.orDefaultTint
import app.constants.DimenResources

@Composable
fun ExpandCollapseChevron(
    expanded: Boolean, animationLabel: String, modifier: Modifier = Modifier, color: Color? = null
) {
    // The state holds the inverse of expanded, so true means collapsed; initial and target start
    // equal, so nothing animates on first composition.
    val transitionState = remember { MutableTransitionState(!expanded).apply { targetState = !expanded } }
    // Reassigned on every recomposition so that a changed expanded value starts the transition.
    transitionState.targetState = !expanded

    val transition = updateTransition(
        transitionState = transitionState, label = animationLabel
    )
    // Collapsed (state true) maps to 90 degrees and expanded to 270, so expanding sweeps from 90
    // through 180 to 270.
    val rotation by transition.animateFloat(
        transitionSpec = { tween(300) },
        label = animationLabel
    ) { if (it) 90f else 270f }

    IconSpec(DimenResources.chevron, null, color).RotateIcon(rotation, modifier)
}

@Composable
private fun IconSpec.RotateIcon(rotation: Float, modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = contentDescription,
        modifier = modifier.rotate(rotation),
        tint = tint.orDefaultTint()
    )
}
