/*
 * Builder view of the shimmer model, exposing only the key-based id.
 */
package account;

public interface AccountShimmerModelBuilder {
    AccountShimmerModelBuilder setId(CharSequence key);
}
