/*
 * Builder interface whose two setters each return the builder for chaining.
 */
package app.ui.models;

import com.airbnb.epoxy.EpoxyController;

public interface ControllerBuilder {
  ControllerBuilder setController(EpoxyController value);

  ControllerBuilder setText(CharSequence value);
}
