/*
 * Declares setters for a promotion card with an action button: the texts, an optional image
 * resource, an external-action flag, a LoadingState for the action, and Function0 callbacks for
 * the action, footer and close clicks. The properties match the fields of PromoCardModel.
 */
package app.ui.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

/**
 * Chained setters of PromoCardModel2; each returns the builder.
 */
public interface LoadingButtonModelBuilder {
    LoadingButtonModelBuilder id(CharSequence arg);
    LoadingButtonModelBuilder id(long id);
    LoadingButtonModelBuilder title(String title);
    LoadingButtonModelBuilder description(String description);
    /**
     * Takes a boxed Integer, so a caller can pass null.
     */
    LoadingButtonModelBuilder promoImage(Integer imageResId);
    LoadingButtonModelBuilder buttonText(String buttonText);
    LoadingButtonModelBuilder buttonActionIsExternal(boolean showButtonIcon);
    LoadingButtonModelBuilder actionProgressState(LoadingState isActionInProgress);
    LoadingButtonModelBuilder footerLinkText(String footerLinkText);
    LoadingButtonModelBuilder actionListener(Function0<Unit> actionListener);
    LoadingButtonModelBuilder footerListener(Function0<Unit> actionListener);
    LoadingButtonModelBuilder closeListener(Function0<Unit> actionListener);
}
