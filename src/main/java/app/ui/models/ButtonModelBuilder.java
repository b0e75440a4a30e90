package app.ui.models;

import android.view.View;

/**
 * Chainable setters; each returns the builder for further calls.
 */
public interface ButtonModelBuilder {
  ButtonModelBuilder setText(CharSequence text);
  ButtonModelBuilder setSubtitle(String subtitle);
  ButtonModelBuilder setClickAction(View.OnClickListener listener);
  ButtonModelBuilder setColor(String color);
  ButtonModelBuilder setStyle(String style);
}
