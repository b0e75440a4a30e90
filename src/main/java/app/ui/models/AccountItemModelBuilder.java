package app.ui.models;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

/**
 * Each method returns the builder so calls can be chained.
 */
public interface AccountItemModelBuilder {
    AccountItemModelBuilder id(CharSequence id);

    AccountItemModelBuilder title(String title);
    AccountItemModelBuilder clickListener(kotlin.jvm.functions.Function0 clickListener);
    AccountItemModelBuilder clickable(boolean clickable);
    AccountItemModelBuilder loadingState(LoadingState loadingState);
}
