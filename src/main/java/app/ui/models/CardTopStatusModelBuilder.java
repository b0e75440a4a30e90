package app.ui.models;

import android.view.View;

import app.card.epoxy.CardTopColorPalette;

import no.mivarex.minbank.core.epoxy.data.CardTopStatus;

/**
 * Chainable setters. Each call returns the builder, so calls can be strung together in any order.
 */
public interface CardTopStatusModelBuilder {

  CardTopStatusModelBuilder cardName(String cardName);

  CardTopStatusModelBuilder highlighted(boolean highlighted);

  CardTopStatusModelBuilder title(CharSequence title);

  CardTopStatusModelBuilder clickListener(View.OnClickListener clickListener);

  CardTopStatusModelBuilder actionLabel(String actionLabel);

  CardTopStatusModelBuilder contentDescription(String accessibilityContentDescription);

  CardTopStatusModelBuilder badgeText(String text);

  CardTopStatusModelBuilder cardTopColorPalette(CardTopColorPalette cardTopColorPalette);

  CardTopStatusModelBuilder caption(String caption);

  CardTopStatusModelBuilder cardStatus(CardTopStatus cardStatus);

  CardTopStatusModelBuilder maskedCardNumber(String lastFourDigits);
}
