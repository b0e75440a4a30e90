package app.ui.models;

import android.view.ViewParent;

import java.util.Arrays;

import app.card.epoxy.CardBigColorPalette;
import no.mivarex.minbank.core.epoxy.data.CardBigStatus;
import no.mivarex.minbank.core.epoxy.data.CardMessageType;

/**
 * The concrete model of CardBigModel (the card details' card), set through its builder: label is the masked
 * number, title the status text, description the message, heading the content description, hidden the block
 * change in progress, images the id. Equality covers these fields, so a changed card is bound again.
 */
public class CardBigModel_ extends CardBigModel implements CardModelBuilder {
    @Override
    protected CardBigModel.CardBigHolder createNewHolder(ViewParent parent) {
        return new CardBigHolder();
    }

    @Override
    public CardBigModel_ setLabel(String label) {
        onMutation();
        setLastFour(label);
        return this;
    }

    @Override
    public CardBigModel_ setTitle(String title) {
        onMutation();
        setPadText(title);
        return this;
    }

    @Override
    public CardBigModel_ setDescription(String description) {
        onMutation();
        setInfoText(description);
        return this;
    }

    @Override
    public CardBigModel_ setHeading(String heading) {
        onMutation();
        setContentDescription(heading);
        return this;
    }

    @Override
    public CardBigModel_ setImages(Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public CardBigModel_ setStatusStyle(CardBigColorPalette cardBigColorPalette) {
        onMutation();
        setColorPalette(cardBigColorPalette);
        return this;
    }

    @Override
    public CardBigModel_ setBigStatus(CardBigStatus cardBigStatus) {
        onMutation();
        setStatus(cardBigStatus);
        return this;
    }

    @Override
    public CardBigModel_ messageType(CardMessageType cardMessageType) {
        onMutation();
        setMessageType(cardMessageType);
        return this;
    }

    @Override
    public CardBigModel_ setHidden(boolean hidden) {
        onMutation();
        padLoading = hidden;
        return this;
    }

    private Object[] fields() {
        return new Object[]{getColorPalette(), getStatus(), getLastFour(), getContentDescription(), getInfoText(),
                padLoading, getPadText(), getMessageType()};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CardBigModel_ && super.equals(o) && Arrays.equals(fields(), ((CardBigModel_) o).fields());
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Arrays.hashCode(fields());
    }
}
