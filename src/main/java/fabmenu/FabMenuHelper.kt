package fabmenu

import androidx.fragment.app.Fragment
import app.fabmenu.FabAction
import app.flow.screens.ResourceIds
import android.view.View
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import ui.binding.ActionButtonsBinding
import ui.binding.ButtonRowBinding2

/**
 * Puts one [FabAction] on the screen's extended action button (its footer's extendedFab): the
 * action's title, icon and enabled state, and its click listener, which receives the action.
 * A screen without that button is left as it is. [setup] makes the footer a menu of actions.
 */
object FabMenuHelper {
    fun show(fragment: Fragment, action: FabAction) {
        val fab = fragment.view?.findViewById<ExtendedFloatingActionButton>(ResourceIds.extendedFab) ?: return
        fab.text = action.title
        fab.icon = action.icon
        fab.isEnabled = action.isEnabled()
        fab.setOnClickListener { action.clickListener?.invoke(action) }
    }

    /**
     * A menu on the footer (ActionButtonsBinding): the extended button shows [mainAction] and opens
     * or closes the menu; the menu shows each visible action of [actions] as a small button with a
     * labelled row beside it (four at most), and a tap runs the action and closes the menu.
     */
    fun setup(fragment: Fragment, mainAction: FabAction, actions: List<FabAction>) {
        val binding = footer(fragment) ?: return
        binding.extendedFab.text = mainAction.title
        binding.extendedFab.icon = mainAction.icon
        binding.extendedFab.setOnClickListener {
            if (isOpen(binding)) closeFabMenu(fragment) else open(fragment, binding, actions)
        }
        closeFabMenu(fragment)
    }

    /** Hides the menu's buttons and rows. */
    fun closeFabMenu(fragment: Fragment) {
        val binding = footer(fragment) ?: return
        slots(binding).forEach { (fab, row) ->
            fab.hide()
            row.root.visibility = View.GONE
        }
        binding.divider.visibility = View.GONE
    }

    private fun open(fragment: Fragment, binding: ActionButtonsBinding, actions: List<FabAction>) {
        val visible = actions.filter { it.visible() }
        slots(binding).forEachIndexed { index, (fab, row) ->
            val action = visible.getOrNull(index) ?: return@forEachIndexed
            fab.setImageDrawable(action.icon)
            fab.contentDescription = action.title
            row.actionButton.text = action.title
            val click = View.OnClickListener {
                closeFabMenu(fragment)
                action.clickListener?.invoke(action)
            }
            fab.isEnabled = action.isEnabled()
            row.actionButton.isEnabled = action.isEnabled()
            fab.setOnClickListener(click)
            row.actionButton.setOnClickListener(click)
            fab.show()
            row.root.visibility = View.VISIBLE
        }
        binding.divider.visibility = View.VISIBLE
    }

    private fun isOpen(binding: ActionButtonsBinding) = binding.divider.visibility == View.VISIBLE

    private fun slots(binding: ActionButtonsBinding): List<Pair<FloatingActionButton, ButtonRowBinding2>> = listOf(
        binding.fabFirst to binding.firstInclude,
        binding.fabSecond to binding.secondInclude,
        binding.fabThird to binding.thirdInclude,
        binding.fabFourth to binding.fourthInclude,
    )

    private fun footer(fragment: Fragment): ActionButtonsBinding? =
        fragment.view?.findViewById<View>(ResourceIds.body)?.let { ActionButtonsBinding.bind(it) }
}
