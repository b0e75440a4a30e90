package app.fabmenu

import android.graphics.drawable.Drawable

/**
 * Represents a button that triggers an action from the FabMenu.
 *
 * [title] A name on the action.
 * [icon] The icon, which might be displayed on a button.
 * [clickListener] An optional click listener
 * [isEnabled] An optional enabled state for the Fab button.
 * [visible] Whether the action shows in the menu at all.
 *
 */

data class FabAction(
    val title: String,
    val icon: Drawable?,
    val clickListener: ((action: FabAction) -> Unit)? = null,
    val isEnabled: () -> Boolean = { true },
    val visible: () -> Boolean = { true },
) {
    /** The Java callers' form: always visible. */
    constructor(title: String, icon: Drawable?, clickListener: ((action: FabAction) -> Unit)?, isEnabled: () -> Boolean) :
        this(title, icon, clickListener, isEnabled, { true })
}
