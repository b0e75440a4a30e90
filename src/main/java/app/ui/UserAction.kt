package app.ui

import android.view.View

/** True while the user presses this view, so a change it reports comes from the user and not from code. */
fun View.isUserAction(): Boolean = isPressed
