/*
 * Immutable set of values for a circular progress view with title, description, optional
 * right-hand texts, icon and click handler, extending CarouselDefaults.
 */
package app.view.circularprogress

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Only loading and reverseAnimation have defaults (false and true), so callers must pass every
 * other value.
 */
data class CircularProgressWithText(
    val backgroundColorAttrRes: Int,
    val description: String,
    val descriptionRight: String?,
    val clockwise: Boolean,
    val icon: Int?,
    val loading: Boolean = false,
    val progressColorAttrRes: Int,
    val progressText: String?,
    val remainingProgress: Int,
    val reverseAnimation: Boolean = true,
    val size: Int,
    val title: String,
    val titleRight: String?,
    val totalProgress: Int,
    val clickListener: Function0<Unit>?
) : CarouselDefaults()
