/*
 * Declares setters for a shimmer loader: an accessibility description, ids, a label, dimensions as
 * Number varargs, an item count and a layout resource.
 */
package app.ui.models;

/**
 * Chained setters of ShimmerModel3; each returns the builder.
 */
public interface ShimmerLoaderModelBuilder {
    ShimmerLoaderModelBuilder setAccessibilityContentDescription(String accessibilityContentDescription);
    ShimmerLoaderModelBuilder id(long id);
    ShimmerLoaderModelBuilder setLabel(CharSequence key);
    ShimmerLoaderModelBuilder setDimensions(Number... ids);
    ShimmerLoaderModelBuilder setItemCount(int itemCount);
    ShimmerLoaderModelBuilder setShimmerLayout(int layoutRes);
}
