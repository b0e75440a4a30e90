package app.fabmenu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.constants2.SlotConstants
import app.flow.screens.ResourceIds
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import no.mivarex.eufemia.library.widget.EufemiaButton
import strings.StringLookup

/**
 * Renders a FloatingActionButton wrapped in a container (multiple FABs).
 * The FAB can be either "expanded" or "collapsed" on render.
 * In the expanded state, each of the wrapped FABs represent an [FabAction]
 * that may be triggered as an click listener.
 *
 * Each of the FABs may have a label.
 *
 * The layout consists of up to four FABs with labels, and an overlay view.
 * A click listener is set on the overlay that will collapse the fabs.
 */
class FabMenu : FabMenuContract {

    data class FabMenuItem(
        val fab: FloatingActionButton?,
        val fabLabelLayout: ViewGroup?,
        val fabAction: FabAction,
    )

    /**
     * Matches action FABs that still take part in layout. INVISIBLE ones count, and only GONE ones
     * are excluded.
     */
    private object VisibleFabActionPredicate : (View) -> Boolean {
        override fun invoke(view: View): Boolean = view.tag == FAB_ACTION_TAG && view.visibility != View.GONE
    }

    /**
     * Hides the view with INVISIBLE rather than GONE. The view keeps its place, and the next
     * collapse still counts it as visible.
     */
    private object HideListener : FloatingActionButton.OnVisibilityChangedListener() {
        override fun onHidden(fab: FloatingActionButton?) {
            fab?.visibility = View.INVISIBLE
        }
    }

    /**
     * Four slots, one per numbered FAB and label pair. Slot i belongs to fabActions[i].
     */
    private val items = arrayOfNulls<FabMenuItem>(4)

    /**
     * Sets the FAB description.
     */
    private fun setFabDescription(
        fab: ExtendedFloatingActionButton?,
        context: Context,
    ) {
        fab?.contentDescription = context.getString(SlotConstants.fab_expanded_description)
    }

    private fun isFabView(view: View) = view is FloatingActionButton && view.tag == StringLookup.get(1556)

    private fun isLabelView(view: View) = view is ConstraintLayout && view.tag == FAB_LABEL_TAG

    private fun bindFab(
        view: FloatingActionButton,
        item: FabMenuItem,
    ): FabMenuItem {
        val action = item.fabAction
        view.setImageDrawable(action.icon)
        view.setOnClickListener { clickedView -> onFabClicked(action, clickedView) }
        view.isEnabled = action.isEnabled()
        if (action.isEnabled()) {
            // Enabled FABs start out invisible
            view.setVisibility(View.INVISIBLE)
        }
        // Keeps any label already bound to this slot, so the FAB and the label for one index end
        // up in a single item.
        return item.copy(
            fab = view,
        )
    }

    private fun onFabClicked(
        action: FabAction,
        clickedView: View,
    ) {
        action.clickListener?.invoke(action)
    }

    private fun bindLabel(
        view: ConstraintLayout,
        item: FabMenuItem,
    ): FabMenuItem {
        val action = item.fabAction
        val label = view.findViewById<EufemiaButton>(ResourceIds.fab_label_button)!!
        label.text = action.title
        label.setOnClickListener { clickedView -> onLabelClicked(action, clickedView) }
        label.isEnabled = action.isEnabled()
        return item.copy(
            fabLabelLayout = view,
        )
    }

    private fun onLabelClicked(
        action: FabAction,
        clickedView: View,
    ) {
        action.clickListener?.invoke(action)
    }

    private fun onCloseClicked(
        view: View,
        clickedView: View,
    ) {
        collapse(view)
    }

    /**
     * Populates the components of the Fab-menu.
     *
     * The container is scanned for views that have an id and a tag. The last character of the id name
     * represents the index in the container. The first FloatingActionButton has index 1 etc.
     */
    private fun populateItems(
        container: ViewGroup,
        fabActions: List<FabAction>,
    ) {
        // Clear all items
        items.fill(null)

        // Only children with an id are scanned, because getResourceName throws for NO_ID.
        val views =
            container.children
                .filter(HasIdPredicate)

        for (view in views) {
            val id: Int = view.id
            val resourceName: String? = container.resources.getResourceName(id)
            // Only the final character counts. For example, a name ending "fab_3" gives digit 3
            // and slot index 2.
            val lastChar = resourceName!!.lastOrNull()?.toString() ?: ""
            val digit = lastChar.toIntOrNull()
            val isFab = isFabView(view)
            val isLabel = isLabelView(view)
            if (digit == null || (!isFab && !isLabel)) {
                continue
            }
            // The items start from index 1 in the view name
            val index = (digit - 1)
            // A digit 0 gives index -1, which is skipped here, as are slots beyond the action
            // list.
            val action = fabActions.getOrNull(index) ?: continue
            // Get an existing item or create a new
            val item =
                items.getOrNull(index) ?: FabMenuItem(
                    fab = null,
                    fabLabelLayout = null,
                    fabAction = action,
                )
            val newItem =
                when {
                    isFab -> bindFab(view as FloatingActionButton, item)
                    isLabel -> bindLabel(view as ConstraintLayout, item)
                    else -> throw IllegalStateException("Only fab and labels can be updated")
                }
            items[index] = newItem
        }
    }

    /**
     * Animates the components in.
     * Each FAB fades in after a start delay that grows with its position,
     * then its label is shown, faded in and focused.
     */
    private fun animateItemsIn(
        duration: Long,
        offsetDelay: Long,
    ) {
        // The offset counts filled slots only, so delays stay contiguous when a slot is empty.
        // With a 30 ms offset, the third filled slot starts 60 ms late.
        items.filterNotNull()
            .forEachIndexed { offset, item ->
                val fab = item.fab
                val label = item.fabLabelLayout
                // Items that lack either a FAB or a label are not animated.
                if (fab != null && label != null && fab.visibility != View.GONE) {
                    fab.animate()
                        .apply {
                            alpha(ALPHA_IS_ON)
                            setDuration(duration)
                            setStartDelay(offsetDelay * offset)
                            withEndAction {
                                hideFab(fab)
                            }
                        }

                    label.animate()
                        .apply {
                            withStartAction {
                                showLabel(label)
                            }
                            withEndAction {
                                focusLabel(label)
                            }
                            setStartDelay(offsetDelay * offset + duration)
                            alpha(ALPHA_IS_ON)
                            setStartDelay(duration)
                        }
                }
            }
    }

    private fun hideFab(fab: FloatingActionButton) {
        fab.show()
    }

    private fun showLabel(fabLabel: ViewGroup) {
        fabLabel.setVisibility(View.VISIBLE)
    }

    private fun focusLabel(fabLabel: ViewGroup) {
        fabLabel.requestFocus()
    }

    private fun showView(view: View) {
        view.setVisibility(View.VISIBLE)
    }

    private fun hideView(view: View?) {
        view?.setVisibility(View.GONE)
    }

    override fun setup(view: View) {
        val focusedView = view.findViewById<View>(ResourceIds.fab_overlay)!!
        val context = view.context
        // Tapping the overlay collapses the menu, so setup must run before expand.
        focusedView.setOnClickListener { clickedView -> onCloseClicked(view, clickedView) }
        focusedView.contentDescription = context.getString(SlotConstants.fab_expanded_description)
    }

    override fun expand(
        view: View,
        fabActionList: List<FabAction>,
    ) {
        val focusedView = view.findViewById<View>(ResourceIds.fab_overlay)!!
        val collapsedFabRoot =
            view.findViewById<ExtendedFloatingActionButton>(ResourceIds.fab_main)!!
        val context = view.context
        // Action FABs and labels are siblings of the main FAB, so its parent is scanned.
        val viewGroup = collapsedFabRoot.parent as ViewGroup
        // Actions that are not visible take no slot.
        val visibleActions = fabActionList.filter { it.visible() }

        populateItems(viewGroup, visibleActions)

        // The rotation to "an x" of the collapsed button.
        if (visibleActions.size > 1) {
            if (!collapsedFabRoot.isExtended) {
                collapsedFabRoot.animate().rotation(FAB_IS_CLOSE_X)
            }
        }
        // Each item takes 60 ms, and successive items are staggered by 30 ms.
        animateItemsIn(SHORT_DURATION, SHORT_DURATION / 2)
        focusedView.animate()
            .alpha(ALPHA_SEMI_FOCUS)
            .setDuration(SHORT_DURATION)
            .withStartAction { showView(focusedView) }
            .withEndAction {
                // The description changes only once the overlay fade has finished.
                setFabDescription(collapsedFabRoot, context)
            }
    }

    override fun collapse(view: View) {
        val focusedView = view.findViewById<View>(ResourceIds.fab_overlay)!!
        val collapsedFabRoot =
            view.findViewById<ExtendedFloatingActionButton>(ResourceIds.fab_main)!!
        val container = collapsedFabRoot.parent as ViewGroup
        val context = view.context
        // Prepare for expansion
        collapsedFabRoot.contentDescription = context.getString(SlotConstants.fab_collapsed_description)
        // Rotates back only when at least one action FAB is still laid out.
        if (container.children.filter(VisibleFabActionPredicate).any()) {
            collapsedFabRoot.animate().rotation(FAB_IS_COLLAPSED)
        }

        for (view in container.children) {
            if (view.tag == FAB_ACTION_TAG && view is FloatingActionButton) {
                // It's one of the action FABs
                view.hide(HideListener)
            } else if (view.tag == FAB_LABEL_TAG) {
                // Labels reset at once to transparent and invisible, so the next expand fades them
                // in from zero.
                view.alpha = ALPHA_IS_OFF
                view.visibility = View.INVISIBLE
            }
        }
        // The overlay stays in place until its fade ends, and only then becomes GONE.
        focusedView.animate().alpha(ALPHA_IS_OFF).withEndAction { hideView(focusedView) }
    }
    private companion object {
        // The alpha value used when shown, e.g. fully viewable
        private const val ALPHA_IS_ON = 1.0f

        // The alpha value used when hidden, e.g. fully transparent
        private const val ALPHA_IS_OFF = 0.0f

        // The alpha value used when the overlay is shown and the main fab has a menu of fabs.
        private const val ALPHA_SEMI_FOCUS = 0.85f

        // The duration (mS) of the animations.
        private const val SHORT_DURATION = 60L

        // The rotation of the main fab, when collapsed.
        private const val FAB_IS_COLLAPSED = 0.0f

        // The rotation of the main fab, when expanded and is displayed as an x.
        private const val FAB_IS_CLOSE_X = 135.0f

        // The tag name for a fab action
        private const val FAB_ACTION_TAG = "FabAction"

        // The tag name for the label
        private const val FAB_LABEL_TAG = "FabLabel"

        private object HasIdPredicate : (View) -> Boolean {
            override fun invoke(view: View): Boolean = view.id != View.NO_ID
        }
    }
}
