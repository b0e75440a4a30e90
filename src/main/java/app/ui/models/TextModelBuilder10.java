package app.ui.models;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

import kotlin.jvm.functions.Function2;

/**
 * Chainable setters, each returning the builder. title takes a CharSequence, while the other texts
 * take String.
 */
public interface TextModelBuilder10 {

  TextModelBuilder10 description(java.lang.String description);

  TextModelBuilder10 enabled(boolean enabled);

  TextModelBuilder10 iconResId(Integer iconResId);

  TextModelBuilder10 subtitle(java.lang.String subtitle);

  TextModelBuilder10 title(CharSequence title);

  TextModelBuilder10 buttonText(java.lang.String buttonText);

  TextModelBuilder10 label(java.lang.String label);

  TextModelBuilder10 contentDescription(java.lang.String contentDescription);

  TextModelBuilder10 visible(boolean visible);

  TextModelBuilder10 textStyle(Function2 textStyle);

  TextModelBuilder10 loadingState(LoadingState loadingState);
}
