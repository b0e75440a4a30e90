package app.ui.models;

/**
 * Chained setters of ShimmerModel3; each returns the builder.
 */
public interface TextModelBuilder7 {
    TextModelBuilder7 setAccessibilityContentDescription(String accessibilityContentDescription);
    TextModelBuilder7 id(long id);
    TextModelBuilder7 setLabel(CharSequence key);
    TextModelBuilder7 setDimensions(Number... ids);
    TextModelBuilder7 setItemCount(int itemCount);
    TextModelBuilder7 setShimmerLayout(int layoutRes);
}
