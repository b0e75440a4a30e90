package account;

/**
 * The chained setters of SelectableAccountShimmerModel: its id, from a number or from text.
 */
public interface SelectableAccountShimmerModelBuilder {
    SelectableAccountShimmerModelBuilder id(long id);

    SelectableAccountShimmerModelBuilder setText(CharSequence text);
}
