package app.ui.models;

/**
 * Each setter returns the builder, so calls can be chained.
 */
public interface TextModelBuilder5 {
    TextModelBuilder5 setText(CharSequence text);

    TextModelBuilder5 setTexts(CharSequence text, CharSequence... texts);

    TextModelBuilder5 setSpans(Number... spans);

    TextModelBuilder5 setHint(String hint);

    TextModelBuilder5 setLabel(String label);
}
