package app.ui.models;

public interface SimpleTextModelBuilder {
    SimpleTextModelBuilder setText(String text);

    /**
     * The first text is required. Further texts are varargs and may be absent.
     */
    SimpleTextModelBuilder setTexts(CharSequence text, CharSequence... additonalText);

    SimpleTextModelBuilder setLabel(String label);

    SimpleTextModelBuilder setDescription(String description);
}
