package app.ui.models;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Each setter returns the builder so calls can be chained.
 */
public interface HeaderModelBuilder {
    HeaderModelBuilder setTitle(CharSequence charSequence);

    HeaderModelBuilder setSubtitle(String value);

    HeaderModelBuilder setRightText(String value);

    HeaderModelBuilder setOnClickListener(Function0<Unit> value);
}
