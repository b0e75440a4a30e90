package app.fabmenu

import android.view.View

/**
 * Written from its implementation (FabMenu): a screen's FAB menu, set up once on the screen's view, then expanded with
 * the actions to show and collapsed again.
 */
interface FabMenuContract {
    fun setup(view: View)

    fun expand(view: View, fabActionList: List<FabAction>)

    fun collapse(view: View)
}
