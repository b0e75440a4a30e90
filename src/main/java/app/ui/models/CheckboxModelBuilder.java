/*
 * Declares chainable setters for a checkbox item model: checked and enabled state, label, title,
 * icon, button text, options, name, loading state and a change listener.
 */
package app.ui.models;

import android.widget.CompoundButton;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

public interface CheckboxModelBuilder {
  /**
   * checked takes a boxed Boolean, so null can be passed as well as true or false.
   */
  CheckboxModelBuilder checked(java.lang.Boolean checked);

  CheckboxModelBuilder enabled(boolean enabled);

  CheckboxModelBuilder labelResId(int labelResId);

  CheckboxModelBuilder onCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);

  CheckboxModelBuilder title(CharSequence title);

  CheckboxModelBuilder buttonText(java.lang.String buttonText);

  /**
   * At least one option must be given: firstOption is required, and any further options go in the
   * varargs.
   */
  CheckboxModelBuilder setOptions(CharSequence firstOption, CharSequence... options);

  CheckboxModelBuilder iconResId(Integer iconResId);

  CheckboxModelBuilder label(java.lang.String label);

  CheckboxModelBuilder name(java.lang.String name);

  CheckboxModelBuilder loadingState(LoadingState loadingState);
}
