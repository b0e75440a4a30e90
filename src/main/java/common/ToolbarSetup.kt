package common

import app.flow.screens.BaseToolbarFragment

/** The toolbar set-up with title and icon, in the package the all-tips screen imports it from. */
fun BaseToolbarFragment.setupToolbar(title: String?, icon: Int?) = setupToolbar(title, icon, null)
