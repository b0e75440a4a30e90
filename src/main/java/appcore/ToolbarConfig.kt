package appcore

import app.flow.screens.BaseToolbarFragment

/** The screen's toolbar with this title and navigation icon (the account details). */
fun BaseToolbarFragment.configureToolbar(title: String?, icon: Int?) = setupToolbar(title, icon, null)
