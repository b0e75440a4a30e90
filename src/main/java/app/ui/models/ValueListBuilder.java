package app.ui.models;

public interface ValueListBuilder {

    /**
     * Both methods return the builder, so calls can be chained.
     */
    ValueListBuilder setValues(Number... values);

    ValueListBuilder setLabel(String label);
}
