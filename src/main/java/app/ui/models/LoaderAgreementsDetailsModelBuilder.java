/*
 * One chained setter, text, returning the builder so calls chain.
 */
package app.ui.models;

public interface LoaderAgreementsDetailsModelBuilder {
    LoaderAgreementsDetailsModelBuilder text(CharSequence charSequence);
}
