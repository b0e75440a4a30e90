/*
 * Declares one method that receives a DefaultDialogFragment to inject into.
 */
package app.flow.screens;

import no.mivarex.minbank.DefaultDialogFragment;

public interface DefaultDialogInjectable {
    void injectInto(DefaultDialogFragment defaultDialogFragment);
}
