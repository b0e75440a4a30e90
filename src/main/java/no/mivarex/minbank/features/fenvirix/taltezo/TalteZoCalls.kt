package no.mivarex.minbank.features.fenvirix.taltezo

import app.flow.screens.FormsFlowScreen

// Written from their callers, the unsecured-loan application's screens: the members they call
// under names that their base lacks, each over the member that does that work.

/** Shows the screen's title in its toolbar, with the given navigation icon. */
fun FormsFlowScreen.showAlert(title: String, iconRes: Int) = setupToolbar(title, iconRes)
