package no.mivarex.minbank.features.fenvirix.taltezo

import android.widget.ImageButton
import app.flow.screens.FormsFlowScreen
import com.google.android.material.slider.Slider
import logging.AnalyticsLogger
import no.mivarex.eufemia.library.widget.EufemiaButton
import no.mivarex.eufemia.library.widget.EufemiaTextView
import no.mivarex.minbank.R
import ui.binding.AppBarHeaderBinding
import ui.binding.ToolbarBinding

// Written from their callers, the unsecured-loan application's screens: the members they call
// under names that their base lacks, each over the member that does that work.

/** Shows the screen's title in its toolbar, with the given navigation icon. */
fun FormsFlowScreen.showAlert(title: String, iconRes: Int) = setupToolbar(title, iconRes, null)

/** The form's toolbar: the title with the given navigation icon (InfoFragment). */
fun FormsFlowScreen.setTopbarWithMenu(title: String, iconRes: Int) = setupToolbar(title, iconRes, null)

/** The screen's analytics logger, as the form names it. */
val InfoFragment.loggingModel: AnalyticsLogger
    get() = multilogger

/** The views of the error screen's toolbar and status header (ErrorFragment), looked up by their ids. */
val ToolbarBinding.backButton: ImageButton
    get() = androidx.core.view.ViewCompat.requireViewById<ImageButton>(root, R.id.navigate_up_button)

val ToolbarBinding.bodyText: EufemiaTextView
    get() = androidx.core.view.ViewCompat.requireViewById<EufemiaTextView>(root, R.id.toolbarBodyText)

val AppBarHeaderBinding.actionButton: EufemiaButton
    get() = androidx.core.view.ViewCompat.requireViewById<EufemiaButton>(root, R.id.headerActionButton)

val AppBarHeaderBinding.container: android.view.View
    get() = androidx.core.view.ViewCompat.requireViewById<android.view.View>(root, R.id.headerContainer)

/** The form's step buttons (InfoFragment): the slider's value one step up or down, within its range. */
fun Slider.stepUp() {
    value = (value + stepSize).coerceAtMost(valueTo)
}

fun Slider.stepDown() {
    value = (value - stepSize).coerceAtLeast(valueFrom)
}
