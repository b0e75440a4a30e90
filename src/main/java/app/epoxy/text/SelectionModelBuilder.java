/*
 * Chainable setter contract for the selection row model: listener, selected, subSelected, text and
 * textAndSub, each returning the builder.
 */
package app.epoxy.text;

import kotlin.jvm.functions.Function1;

public interface SelectionModelBuilder {
    SelectionModelBuilder listener(Function1 listener);

    SelectionModelBuilder selected(boolean selected);

    SelectionModelBuilder subSelected(boolean subSelection);

    SelectionModelBuilder text(String str);

    SelectionModelBuilder textAndSub(CharSequence charSequence, CharSequence... charSequenceArr);
}
