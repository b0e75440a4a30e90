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

  LoadingTextModelBuilder setCloseAction(ve.a_2 listener);

  LoadingTextModelBuilder setSecondaryAction(ve.a_2 listener);

  LoadingTextModelBuilder setLoadingState(LoadingState loadingState);
}
