package app.ui.models;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

/**
 * Every setter returns this builder type, so calls chain. Both action setters take the same
 * listener type.
 */
public interface LoadingTextModelBuilder {

  LoadingTextModelBuilder setTitle(CharSequence title);

  LoadingTextModelBuilder setTitleText(String title);

  LoadingTextModelBuilder setDescription(String description);

  LoadingTextModelBuilder setIconRes(int resId);

  LoadingTextModelBuilder setButtonText(String text);

  LoadingTextModelBuilder setLinkText(String linkText);

  LoadingTextModelBuilder setCloseAction(kotlin.jvm.functions.Function0 listener);

  LoadingTextModelBuilder setSecondaryAction(kotlin.jvm.functions.Function0 listener);

  LoadingTextModelBuilder setLoadingState(LoadingState loadingState);
}
