/*
 * Stateless singleton; the private constructor leaves INSTANCE as the only object of this type.
 */
package app.accounts.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

public final class LoadingView extends CarouselDefaults {
   public static final LoadingView INSTANCE = new LoadingView();

   private LoadingView() {
   }
}
