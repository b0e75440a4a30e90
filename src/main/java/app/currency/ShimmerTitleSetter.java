package app.currency;

public interface ShimmerTitleSetter {
   /**
    * Returns the setter so calls can be chained. MiriZoShimmerModel uses the label as
    * its model id.
    */
   ShimmerTitleSetter setLabelText(CharSequence label);
}
