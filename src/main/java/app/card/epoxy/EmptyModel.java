/*
 * Adds no fields or methods of its own to CarouselDefaults.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

public final class EmptyModel extends CarouselDefaults {
}
