package app.ui.models;

/**
 * Builder contract with a single text setter that returns the builder.
 */
public interface EquityFundsShimmerModelBuilder {
    EquityFundsShimmerModelBuilder id(long id);
    EquityFundsShimmerModelBuilder id(CharSequence key);
}
