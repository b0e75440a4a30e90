/*
 * Declares chainable setters for a button model's title, button text, numeric values, click
 * listener and label, each returning ActionButtonModelBuilder.
 */
package app.ui.models;

import android.view.View;

public interface ActionButtonModelBuilder {
  ActionButtonModelBuilder setTitle(String title);

  ActionButtonModelBuilder setButtonText(String buttonText);

  ActionButtonModelBuilder setValues(Number... values);

  ActionButtonModelBuilder setOnClickListener2(View.OnClickListener onClickListener);

  ActionButtonModelBuilder setLabel(String label);
}
