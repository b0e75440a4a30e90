package fabmenu

import android.view.View
import androidx.fragment.app.Fragment
import app.fabmenu.FabAction
import app.flow.screens.ResourceIds
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The screen's FAB menu (its footer's action buttons): the main button shows [show]'s menu action,
 * and a tap on it puts each action on one of the small buttons (up to four), or hides them again.
 * A screen without those buttons is left as it is.
 */
object FabMenu {
    private val subFabIds get() = listOf(ResourceIds.fabFirst, ResourceIds.fabSecond, ResourceIds.fabThird, ResourceIds.fabFourth)

    fun show(screen: Fragment, menuAction: FabAction, actions: List<FabAction>) {
        FabMenuHelper.show(screen, menuAction.copy(clickListener = { toggle(screen, actions) }))
    }

    fun hide(screen: Fragment) {
        val view = screen.view ?: return
        subFabIds.forEach { view.findViewById<FloatingActionButton>(it)?.hide() }
        view.findViewById<View>(ResourceIds.extendedFab)?.visibility = View.GONE
    }

    private fun toggle(screen: Fragment, actions: List<FabAction>) {
        val view = screen.view ?: return
        val fabs = subFabIds.mapNotNull { view.findViewById<FloatingActionButton>(it) }
        val expanded = fabs.any { it.isOrWillBeShown }
        fabs.forEachIndexed { index, fab ->
            val action = actions.getOrNull(index)
            if (expanded || action == null) {
                fab.hide()
            } else {
                fab.setImageDrawable(action.icon)
                fab.contentDescription = action.title
                fab.isEnabled = action.isEnabled()
                fab.setOnClickListener { action.clickListener?.invoke(action) }
                fab.show()
            }
        }
    }
}
