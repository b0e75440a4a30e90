/*
 * Creates one decorative ImageView inside a parent ViewGroup and moves it step by step. The
 * constructor picks a drawable for the theme, and for EASTER and MONEY also a tint colour. It then
 * adds the image to the parent and randomises its size, transparency, position and rotation.
 * Movement happens only when the caller invokes advanceFlake repeatedly, and the flake wraps
 * around inside maxX by maxY. removeFlake takes the image out of the parent.
 */
package no.mivarex.minbank.common.view.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import commonresources.ColorIds
import java.util.Random
import resourceids.DrawableIds

class SnowFallView(
    context: Context,
    private val maxX: Float,
    private val maxY: Float,
    theme: ConfettiTheme,
    private val parent: ViewGroup
) {
    enum class ConfettiTheme {
        SNOW, EASTER, MONEY
    }

    private val snowResIds =
        listOf(
            DrawableIds.snowFlake1, DrawableIds.snowFlake2
        ).toIntArray()

    private val easterResIds =
        listOf(
            DrawableIds.easter1, DrawableIds.easter2
        ).toIntArray()

    private val moneyResIds =
        listOf(
            DrawableIds.money1
        ).toIntArray()

    private val flake: ImageView = ImageView(context)

    /**
     * The scale lies in the range 0.5 to 1. A larger scale makes the flake smaller, fainter and
     * slower.
     */
    private val scale = Random().nextFloat() * 0.5f + 0.5f // Scaling of the image
    private val drift = Random().nextFloat() * 0.6f - 0.3f // How much the flake rotates per step
    /**
     * The fall speed is 1 to 5 and the sway speed is 0 to 3, both inclusive, in pixels per step
     * before scaling.
     */
    private val fallSpeed = (1..5).random()
    private val swaySpeed = (0..3).random()

    private val easterColors = listOf(
        ColorIds.confettiFirst,
        ColorIds.confettiSecond,
        ColorIds.confettiThird,
        ColorIds.confettiFourth,
        ColorIds.confettiFifth,
        ColorIds.confettiSixth,
        ColorIds.confettiSeventh
    ).toIntArray()

    private val moneyColors = listOf(
        ColorIds.confettiSecond,
        ColorIds.confettiFourth,
        ColorIds.confettiSixth
    ).toIntArray()

    init {
        when (theme) {
            ConfettiTheme.SNOW -> {
                flake.setBackgroundResource(snowResIds[Random().nextInt(snowResIds.count())])
            }
            ConfettiTheme.EASTER -> {
                flake.setBackgroundResource(easterResIds[Random().nextInt(easterResIds.count())])
                flake.backgroundTintList = ColorStateList.valueOf(
                    context.getColor(
                        easterColors[Random().nextInt(
                        easterColors.count())]
                    )
                )
            }
            ConfettiTheme.MONEY -> {
                flake.setBackgroundResource(moneyResIds[Random().nextInt(moneyResIds.count())])
                flake.backgroundTintList = ColorStateList.valueOf(
                    context.getColor(
                        moneyColors[Random().nextInt(
                        moneyColors.count())]
                    )
                )
            }
        }
        // The image must be added before its size is set, because addView supplies the default
        // layoutParams that the next lines change.
        parent.addView(flake)
        // The size is at most 2% of maxY divided by scale. With maxY 2000 that is up to 80px at
        // scale 0.5, or up to 40px at scale 1.
        val size = (Random().nextFloat() * maxY * 0.02 / scale).toInt()
        flake.layoutParams.height = size
        flake.layoutParams.width = size
        // Alpha runs from 0.65 at scale 0.5 down to 0.3 at scale 1.
        flake.alpha = (1f - scale * 0.7).toFloat()
        flake.translationX = Random().nextFloat() * maxX
        flake.translationY = Random().nextFloat() * maxY
        flake.rotation = Random().nextFloat() * 360
    }

    fun removeFlake() {
        parent.removeView(flake)
    }

    fun advanceFlake() {
        // Each step moves the flake by its speed times (1 - scale * 0.7). For a fall speed of 4 at
        // scale 0.5, that is 4 * 0.65 = 2.6px.
        flake.translationY = (flake.translationY + fallSpeed * (1 - scale * 0.7)).toFloat()
        flake.translationX = (flake.translationX + swaySpeed * (1 - scale * 0.7)).toFloat()

        // Passing the bottom or right edge wraps the flake back by one full height or width, so it
        // reappears near the opposite side.
        if ( flake.translationY > maxY )
            flake.translationY = flake.translationY - maxY

        if ( flake.translationX > maxX )
            flake.translationX = flake.translationX - maxX

        // Drift lies between -0.3 and 0.3, so each step rotates the flake by up to 1.5 degrees
        // either way.
        flake.rotation = flake.rotation + drift * 5
    }
}
