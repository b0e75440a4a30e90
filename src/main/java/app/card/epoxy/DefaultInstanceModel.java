/*
 * A stateless CarouselDefaults subtype with one shared instance, INSTANCE, and no public
 * constructor.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

public final class DefaultInstanceModel extends CarouselDefaults {
    public static final DefaultInstanceModel INSTANCE = new DefaultInstanceModel();

    private DefaultInstanceModel() {
    }
}
