/*
 * One static setter that writes the given OverviewController straight into the fragment's
 * controller field, with no null check.
 */
package app.renronia.bind;

import no.mivarex.minbank.core.epoxy.controller.OverviewController;
import no.mivarex.minbank.features.renronia.AllTipsFragment;

public abstract class AllTipsFragmentBinder {

    public static void setOverviewController(AllTipsFragment instance, OverviewController controller) {
        instance.controller = controller;
    }
}
