/*
 * Declares chained setters for configuring an input row; each returns the builder so several
 * settings fit in one expression.
 */
package app.paymentflow;

import kotlin.jvm.functions.Function1;

public interface InputItemBuilder {
    InputItemBuilder setText(String str);

    InputItemBuilder setHintRes(int i);

    InputItemBuilder setMaxLength(Integer maxLength);

    InputItemBuilder setHelperTextRes(Integer helperTextRes);

    InputItemBuilder setOnInputChangeListener(Function1 function1);

    InputItemBuilder setEditable(boolean b);

    InputItemBuilder setTitle(CharSequence charactersequence);
}
