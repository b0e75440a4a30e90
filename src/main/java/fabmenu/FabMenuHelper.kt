package fabmenu

import androidx.fragment.app.Fragment
import app.fabmenu.FabAction
import app.flow.screens.ResourceIds
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * Puts one [FabAction] on the screen's extended action button (its footer's extendedFab): the
 * action's title, icon and enabled state, and its click listener, which receives the action.
 * A screen without that button is left as it is.
 */
object FabMenuHelper {
    fun show(fragment: Fragment, action: FabAction) {
        val fab = fragment.view?.findViewById<ExtendedFloatingActionButton>(ResourceIds.extendedFab) ?: return
        fab.text = action.title
        fab.icon = action.icon
        fab.isEnabled = action.isEnabled()
        fab.setOnClickListener { action.clickListener?.invoke(action) }
    }
}
