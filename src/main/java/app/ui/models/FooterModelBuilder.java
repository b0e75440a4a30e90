/*
 * Declares fluent setters for a footer row: styled or plain text, a click callback, and a numeric
 * or composite id.
 */
package app.ui.models;

import android.text.Spanned;

/**
 * Chained setters of FooterTextModel2; each returns the builder.
 */
public interface FooterModelBuilder {
    FooterModelBuilder spannedText(Spanned spannedText);
    FooterModelBuilder text(String text);
    FooterModelBuilder id(long id);
    /**
     * Takes one required key followed by any number of further keys as varargs.
     */
    FooterModelBuilder setCompositeId(CharSequence key, CharSequence... others);
    FooterModelBuilder clickListener(kotlin.jvm.functions.Function0 clickListener);
}
