package app.accounts.epoxy;

import no.mivarex.minbank.common.view.epoxy.EpoxyModelData;

/**
 * Stateless row; the private constructor keeps INSTANCE the only instance.
 */
public final class EmptyView extends EpoxyModelData {
   public static final EmptyView INSTANCE = new EmptyView();

   private EmptyView() {
   }
}
