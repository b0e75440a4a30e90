/*
 * Declares setters for a selectable account row: its texts, an optional icon resource, enabled and
 * visible flags, a LoadingState and a text style.
 */
package app.ui.models;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

import kotlin.jvm.functions.Function2;

/**
 * Chainable setters, each returning the builder. title takes a CharSequence, while the other texts
 * take String.
 */
public interface SelectableAccountModelBuilder {

  SelectableAccountModelBuilder description(java.lang.String description);

  SelectableAccountModelBuilder enabled(boolean enabled);

  /**
   * Takes a boxed Integer, so a caller can pass null.
   */
  SelectableAccountModelBuilder iconResId(Integer iconResId);

  SelectableAccountModelBuilder subtitle(java.lang.String subtitle);

  SelectableAccountModelBuilder title(CharSequence title);

  SelectableAccountModelBuilder buttonText(java.lang.String buttonText);

  SelectableAccountModelBuilder label(java.lang.String label);

  SelectableAccountModelBuilder contentDescription(java.lang.String contentDescription);

  SelectableAccountModelBuilder visible(boolean visible);

  /**
   * Takes a raw Function2, so the compiler checks neither its argument types nor its result.
   */
  SelectableAccountModelBuilder textStyle(Function2 textStyle);

  SelectableAccountModelBuilder loadingState(LoadingState loadingState);
}
