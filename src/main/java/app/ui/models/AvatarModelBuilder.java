package app.ui.models;

import android.view.View;

import no.mivarex.minbank.core.customviews.AvatarView;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

import kotlin.jvm.functions.Function1;

/**
 * Chainable avatar setters. loadingState, actionLoadingState and buttonLoadingState are separate
 * values. avatarStyle, avatarSize and badgeStyle all take l_2, so passing one in place of another
 * still compiles.
 */
public interface AvatarModelBuilder {

    AvatarModelBuilder avatarStyle(Function1 avatarStyle);

    AvatarModelBuilder loadingState(LoadingState loadingState);

    AvatarModelBuilder title(CharSequence title);

    AvatarModelBuilder actionLoadingState(LoadingState actionLoadingState);

    /**
     * Takes any number of Number values, including none.
     */
    AvatarModelBuilder ids(Number... ids);

    AvatarModelBuilder onClickListener(View.OnClickListener onClickListener);

    AvatarModelBuilder label(java.lang.String label);

    AvatarModelBuilder buttonLoadingState(LoadingState buttonLoadingState);

    AvatarModelBuilder contentDescription(java.lang.String contentDescription);

    AvatarModelBuilder avatarSize(Function1 avatarSize);

    AvatarModelBuilder subtitle(CharSequence subtitle);

    AvatarModelBuilder buttonText(java.lang.String buttonText);

    AvatarModelBuilder name(java.lang.String name);

    AvatarModelBuilder avatarType(AvatarView.Avatar avatarType);

    AvatarModelBuilder badgeStyle(Function1 badgeStyle);

    AvatarModelBuilder description(CharSequence description);

    AvatarModelBuilder initials(java.lang.String initials);

    AvatarModelBuilder imageUrl(java.lang.String imageUrl);
}
