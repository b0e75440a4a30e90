package no.mivarex.minbank.common.view.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a circular reveal starts (the centre of the view that was tapped, in its parent's
 * coordinates) and the size of the parent it spreads over. Passed between screens as an argument.
 */
@Parcelize
data class RevealAnimationParams(
    val centerX: Int,
    val centerY: Int,
    val width: Int,
    val height: Int
) : Parcelable
