/*
 * Declares chainable setters for a grid loader placeholder: accessibility text, a long or
 * CharSequence id, and a span size callback.
 */
package app.ui.models;

/**
 * Chained setters of LoaderGridLayoutModel; each returns the builder.
 */
public interface LoaderGridLayoutModelBuilder {
    LoaderGridLayoutModelBuilder accessibilityContentDescription(String str);
    LoaderGridLayoutModelBuilder id(long j);
    LoaderGridLayoutModelBuilder id(CharSequence charSequence);
    LoaderGridLayoutModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
