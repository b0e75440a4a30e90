package app.accounts.epoxy;

import no.mivarex.minbank.common.view.epoxy.EpoxyModelData;

/**
 * Stateless row; the private constructor keeps INSTANCE the only instance.
 */
public final class LoadingView extends EpoxyModelData {
   public static final LoadingView INSTANCE = new LoadingView();

   private LoadingView() {
   }
}
