/*
 * Holds one text value for an item, which defaults to empty.
 */
package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

class SimpleText(val text: String = "") : CarouselDefaults()
