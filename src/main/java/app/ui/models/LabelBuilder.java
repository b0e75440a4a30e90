package app.ui.models;

/**
 * Fluent builder whose setters both return the builder, so calls chain.
 */
public interface LabelBuilder {
    LabelBuilder setText(CharSequence text);

    LabelBuilder setLabel(String label);
}
