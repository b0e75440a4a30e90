/*
 * Stateless singleton; the private constructor leaves INSTANCE as the only object of this type.
 */
package app.accounts.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

public final class EmptyView extends CarouselDefaults {
   public static final EmptyView INSTANCE = new EmptyView();

   private EmptyView() {
   }
}
