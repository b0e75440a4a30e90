/*
 * Fluent builder contract for the text-input model. Each method takes one property that
 * EditTextBaseModel stores and returns the builder, so calls can be chained before the model is
 * added. id takes a first CharSequence plus any number of further parts that together form the
 * model's identity.
 */
package app.epoxy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface EditTextModelBuilder {
   EditTextModelBuilder onTextChanged(Function1 onTextChanged);

   EditTextModelBuilder enabled(boolean enabled);

   EditTextModelBuilder titleText(String titleText);

   EditTextModelBuilder footerText(String footerText);

   EditTextModelBuilder hint(String hint);

   EditTextModelBuilder currencyCode(String currencyCode);

   EditTextModelBuilder id(CharSequence id, CharSequence... otherIds);

   EditTextModelBuilder validationRegex(String validationRegex);

   EditTextModelBuilder warningText(String warningText);

   EditTextModelBuilder inputType(int inputType);

   EditTextModelBuilder backgroundColor(Integer backgroundColor);

   EditTextModelBuilder onValueChanged(Function2 onValueChanged);

   EditTextModelBuilder text(String text);
}
