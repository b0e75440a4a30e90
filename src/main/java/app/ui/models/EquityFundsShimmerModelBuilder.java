package app.ui.models;

/**
 * The two id setters; each returns the builder.
 */
public interface EquityFundsShimmerModelBuilder {
    EquityFundsShimmerModelBuilder id(long id);
    EquityFundsShimmerModelBuilder id(CharSequence key);
}
