/*
 * A debug menu screen set up only by its base class, layout and flow.
 */
package no.mivarex.minbank.debugger.fragments

import app.flow.screens.LayoutIds
import no.mivarex.eufemia.library.Flow

class DebugMenuFragment :
    HiltDebugFlowThirdFragment(LayoutIds.debugMenu, Flow.STANDARD)
