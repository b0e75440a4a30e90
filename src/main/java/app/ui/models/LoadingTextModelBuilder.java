/*
 * Chainable setter contract for a row that shows text, an icon, button and link text and a
 * LoadingState. Every method returns the builder so calls can be chained. setTitle is overloaded
 * for CharSequence and String, and both actions are no-argument Kotlin callbacks returning Unit.
 */
package app.ui.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

public interface LoadingTextModelBuilder {
    LoadingTextModelBuilder id(long id);
    LoadingTextModelBuilder setTitle(CharSequence title);
    LoadingTextModelBuilder setTitle(String title);
    LoadingTextModelBuilder setDescription(String description);
    LoadingTextModelBuilder iconRes(int iconRes);
    LoadingTextModelBuilder buttonText(String buttonText);
    LoadingTextModelBuilder linkText(String linkText);
    LoadingTextModelBuilder loadingState(LoadingState loadingState);
    LoadingTextModelBuilder closeAction(Function0<Unit> action);
    LoadingTextModelBuilder secondaryAction(Function0<Unit> action);
}
