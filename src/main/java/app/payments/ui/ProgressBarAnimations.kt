package app.payments.ui

import androidx.core.widget.ContentLoadingProgressBar

/*
 * The hero settings sheet starts and stops its progress bar as an animation: the bar is shown
 * (and animates) while the save runs, and hidden when it is cancelled.
 */
fun ContentLoadingProgressBar.playAnimation() = show()

fun ContentLoadingProgressBar.cancelAnimation() = hide()
