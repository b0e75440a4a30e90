/*
 * A CarouselDefaults subtype that adds no fields or methods of its own.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

public final class PlaceholderModel extends CarouselDefaults {
}
