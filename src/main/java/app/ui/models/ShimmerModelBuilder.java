/*
 * Declares chainable setters for a shimmer model's description text, id and span size override.
 */
package app.ui.models;

import com.airbnb.epoxy.EpoxyModel;

public interface ShimmerModelBuilder {
    ShimmerModelBuilder descriptionText(String text);
    ShimmerModelBuilder id(long id);
    ShimmerModelBuilder id(Number... value);
    ShimmerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
