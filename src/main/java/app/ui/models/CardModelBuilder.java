/*
 * Declares a fluent builder for card models. Each setter returns the builder, so calls chain, as
 * in builder.setTitle(t).setLabel(l).setHidden(false).
 */
package app.ui.models;

import app.card.epoxy.CardBigColorPalette;
import no.mivarex.minbank.core.epoxy.data.CardBigStatus;
import no.mivarex.minbank.core.epoxy.data.CardMessageType;

/**
 * A model builder interface for building card models.
 */
public interface CardModelBuilder {
    CardModelBuilder setLabel(String label);

    CardModelBuilder setTitle(String title);

    CardModelBuilder setDescription(String description);

    CardModelBuilder setHeading(String heading);

    /**
     * Takes any number of values as varargs, including none.
     */
    CardModelBuilder setImages(Number... numbers);

    CardModelBuilder setStatusStyle(CardBigColorPalette cardBigColorPalette);

    CardModelBuilder setBigStatus(CardBigStatus cardBigStatus);

    CardModelBuilder messageType(CardMessageType cardMessageType);

    CardModelBuilder setHidden(boolean hidden);
}
