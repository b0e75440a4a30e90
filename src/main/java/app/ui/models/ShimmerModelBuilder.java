package app.ui.models;

/**
 * Every setter returns the builder so calls can be chained.
 */
public interface ShimmerModelBuilder {
  ShimmerModelBuilder setCallbacks(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callbacks);

  ShimmerModelBuilder setTitle(String title);

  ShimmerModelBuilder setSpacing(Number... identifiers);
}
