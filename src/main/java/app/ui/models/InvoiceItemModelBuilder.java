/*
 * Chained setters of an invoice row model; each returns the builder for chaining.
 */
package app.ui.models;

import android.view.View;

import app.card.epoxy.EpoxyMoney;

public interface InvoiceItemModelBuilder {

  /**
   * Overloaded with the String form below, so a bare null argument is ambiguous and needs a cast
   * to pick one.
   */
  InvoiceItemModelBuilder setTitle(CharSequence text);

  InvoiceItemModelBuilder setTitle(String secondary);

  InvoiceItemModelBuilder setDescriptionState(String secondary);

  InvoiceItemModelBuilder clickListener(View.OnClickListener listener);

  /**
   * Boxed, so a null icon can be passed.
   */
  InvoiceItemModelBuilder iconRes(Integer resIn);

  InvoiceItemModelBuilder date(String tag);

  InvoiceItemModelBuilder amount(EpoxyMoney money);

  InvoiceItemModelBuilder linkUrl(String label);

  InvoiceItemModelBuilder warningText(String hint);

  InvoiceItemModelBuilder setContentDescription(String contentDescription);

  InvoiceItemModelBuilder infoText(String iconDescription);

  InvoiceItemModelBuilder positive(boolean enabled);

  InvoiceItemModelBuilder errorText(String caption);
}
