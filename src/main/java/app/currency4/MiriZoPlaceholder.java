/*
 * A CarouselDefaults subtype with no fields or members of its own.
 */
package app.currency4;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

public final class MiriZoPlaceholder extends CarouselDefaults {
}
