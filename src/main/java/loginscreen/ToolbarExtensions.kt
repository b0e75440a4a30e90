package loginscreen

import app.flow.screens.BaseToolbarFragment

/** Shows the screen's toolbar with this title and navigation icon, as [BaseToolbarFragment.setupToolbar] does. */
fun BaseToolbarFragment.showToolbar(title: String?, icon: Int?) = setupToolbar(title, icon)
