package no.mivarex.minbank.features.fenvirix.taltezo.applicationflow

import ui.binding.AppBarHeaderBinding
import ui.binding.LoadingStateBinding

// Written from their callers, the unsecured-loan application's steps: the members they call under
// names that their classes lack.

/** The status screen's app bar header (its one AppBarHeaderBinding), as the signing-done step names it. */
val LoadingStateBinding.appBarTalteZoApplicationFlow: AppBarHeaderBinding
    get() = statusInclude
