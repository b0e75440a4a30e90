/*
 * Declares the chainable setters for an avatar item model. Each setter returns the builder, so
 * calls can be chained. Together they set the id, a click listener for the row, the title,
 * description, warning text, the accessibility texts, the avatar, and three button slots.
 */
package app.ui.models;

import android.view.View;
import no.mivarex.minbank.core.customviews.AvatarView;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

public interface AvatarModelBuilder {
    AvatarModelBuilder id(long j);
    AvatarModelBuilder id(CharSequence sequence);
    AvatarModelBuilder id(Number... modelIds);
    AvatarModelBuilder onClickListener(View.OnClickListener clickListener);
    /**
     * Each of the three button slots takes its own click callback, LoadingState and text. The
     * callbacks are raw Kotlin Function1 values, so their argument type is not checked here.
     */
    AvatarModelBuilder primaryButtonClickListener(kotlin.jvm.functions.Function1 primaryListener);
    AvatarModelBuilder primaryButtonLoadingState(LoadingState primaryState);
    AvatarModelBuilder primaryButtonText(String primaryText);
    AvatarModelBuilder secondaryButtonClickListener(kotlin.jvm.functions.Function1 secondaryListener);
    AvatarModelBuilder secondaryButtonLoadingState(LoadingState secondaryState);
    AvatarModelBuilder secondaryButtonText(String secondaryText);
    AvatarModelBuilder tertiaryButtonClickListener(kotlin.jvm.functions.Function1 tertiaryListener);
    AvatarModelBuilder tertiaryButtonLoadingState(LoadingState tertiaryState);
    AvatarModelBuilder tertiaryButtonText(String tertiaryText);
    AvatarModelBuilder title(CharSequence title);
    AvatarModelBuilder warningText(String warningText);
    AvatarModelBuilder accessibilityActionHint(String actionHint);
    AvatarModelBuilder accessibilityContentDescription(String contentDescription);
    AvatarModelBuilder avatar(AvatarView.Avatar avatar);
    AvatarModelBuilder description(CharSequence description);
}
