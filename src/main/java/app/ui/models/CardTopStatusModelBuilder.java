/*
 * Declares chained setters for a card-top status row model: each takes one value and returns the
 * builder itself, so calls can be strung together. The values cover card and holder text, a badge,
 * a masked card number, a CardTopStatus, a CardTopColorPalette, an expired flag, accessibility
 * text, an id and a click listener.
 */
package app.ui.models;

import android.view.View;
import app.card.epoxy.CardTopColorPalette;
import no.mivarex.minbank.core.epoxy.data.CardTopStatus;

public interface CardTopStatusModelBuilder {
    CardTopStatusModelBuilder cardHolderName(String caption);
    CardTopStatusModelBuilder accessibilityContentDescription(String contentDescription);
    CardTopStatusModelBuilder accessibilityActionHint(String actionLabel);
    CardTopStatusModelBuilder badgeText(String caption);
    CardTopStatusModelBuilder cardName(String cardName);
    CardTopStatusModelBuilder cardStatus(CardTopStatus CardStatus);
    CardTopStatusModelBuilder cardTopColorPalette(CardTopColorPalette cardTopColorPalette);
    CardTopStatusModelBuilder expired(boolean isHighlighted);
    CardTopStatusModelBuilder id(long id);
    CardTopStatusModelBuilder accessibilityText(CharSequence accessibilityText);
    CardTopStatusModelBuilder maskedCardNumber(String maskedCardNumber);
    CardTopStatusModelBuilder onClickListener(View.OnClickListener clickListener);
}
