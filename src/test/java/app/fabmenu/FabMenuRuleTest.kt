package app.fabmenu

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.time.Duration
import no.mivarex.eufemia.library.widget.EufemiaButton
import no.mivarex.minbank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import strings.StringLookup

/**
 * The FAB menu's expand: each action on a numbered FAB and label pair, as the menu's container holds them (two
 * pairs here, beside the main FAB and the overlay).
 */
@RunWith(RobolectricTestRunner::class)
class FabMenuRuleTest {
    @Test
    fun aHiddenActionTakesNoSlotAndADisabledOneTakesNoClicks() {
        val window = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        val root = ConstraintLayout(window)
        root.addView(View(window).apply { id = R.id.fab_overlay })
        root.addView(ExtendedFloatingActionButton(window).apply { id = R.id.fab_main })
        val fabs = listOf(R.id.icon_button_1, R.id.icon_button_2).map { fabId ->
            FloatingActionButton(window).apply {
                id = fabId
                tag = StringLookup.get(1556)
                visibility = View.INVISIBLE
            }
        }
        val labels = listOf(R.id.placeholder1, R.id.placeholder2).map { labelId ->
            ConstraintLayout(window).apply {
                id = labelId
                tag = "FabLabel"
                visibility = View.INVISIBLE
                addView(EufemiaButton(window, null).apply { id = R.id.fab_label_button })
            }
        }
        fabs.forEach { root.addView(it) }
        labels.forEach { root.addView(it) }
        // Not put in the window: the label button's layout pass needs dimensions from the hidden tables.

        FabMenu().expand(
            root,
            listOf(
                FabAction("Hidden", null, visible = { false }),
                FabAction("Disabled", null, isEnabled = { false }),
            )
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val firstLabel = labels[0].findViewById<EufemiaButton>(R.id.fab_label_button)!!
        assertEquals("Disabled", firstLabel.text.toString())
        assertFalse(fabs[0].isEnabled)
        assertFalse(firstLabel.isEnabled)
        // The second pair has no action left to show.
        assertFalse(fabs[1].hasOnClickListeners())
    }
}
