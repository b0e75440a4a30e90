/*
 * Declares chainable setters for an account item model; each returns the builder, so calls such as
 * loadingState(...).enabled(true).id(1L) can be strung together.
 */
package app.ui.models;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

public interface AccountItemModelBuilder {
    AccountItemModelBuilder loadingState(LoadingState actionProgressState);
    AccountItemModelBuilder clickListener(kotlin.jvm.functions.Function0 clickListener);
    AccountItemModelBuilder buttonText(java.lang.String buttonText);
    AccountItemModelBuilder enabled(boolean enabled);
    AccountItemModelBuilder id(long id);
    AccountItemModelBuilder text(CharSequence text);
}
