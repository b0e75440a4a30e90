package no.mivarex.minbank.features.leftover.compose

import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import syreto.PaymentsUiState

/** The left-over screen, shown as LeftOverFragment shows it, in a window of its own. */
@RunWith(RobolectricTestRunner::class)
class LeftOverScreenTest {
    @Test
    fun aRefreshShowsItsProgress() {
        val window = Robolectric.buildActivity(ComponentActivity::class.java).setup().visible().get()
        val view = ComposeView(window)
        window.setContentView(view)
        view.setContent {
            EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.LIGHT_ALTERNATIVE) {
                LeftOverScreen(PaymentsUiState.RefreshingState.INSTANCE, { _, _, _ -> }, {}, {}, {})
            }
        }
        // Set on a view already in its window, the content is composed at once. No frames are run: the
        // spinner's endless animation would keep the looper busy.
        val nodes = mutableListOf((view.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        var i = 0
        while (i < nodes.size) nodes.addAll(nodes[i++].children)
        assertTrue(nodes.any { it.config.contains(SemanticsProperties.ProgressBarRangeInfo) })
    }
}
