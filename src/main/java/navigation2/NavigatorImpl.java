/*
 * Turns a Navigation request into a NavController deep-link navigation. navigate looks up a route
 * string in an injected map, keyed by a NavArgsKeyImpl built from the args class. navigateToRoute
 * then parses the route as a Uri and builds NavOptions from the pop-up, animation and single-top
 * settings. It hands both to the controller taken from the Lazy provider, and navigateBack goes
 * through the same provider to navigateUp.
 */
package navigation2;

import android.net.Uri;

import java.util.Map;

import app.navigation.Navigation;

import no.mivarex.navigationutil.TransitionAnimation;

import strings.StringLookup;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavOptions;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;

import dagger.Lazy;

public final class NavigatorImpl implements Navigator {

    /**
     * get() is called on each navigate and navigateBack, so the controller is only needed once a
     * navigation happens.
     */
    private final Lazy<NavController> navControllerProvider;
    /**
     * Keys are NavArgsKey values for args classes, and values are cast to String routes. An args
     * class with no entry makes navigate throw.
     */
    private final Map navigationDestinationDeeplinkMap;

    public NavigatorImpl(Lazy<NavController> navControllerProvider, Map deeplinkMap) {
        Intrinsics.checkNotNullParameter(navControllerProvider, StringLookup.get(11077));
        Intrinsics.checkNotNullParameter(deeplinkMap, "navigationDestinationDeeplinkMap");
        this.navControllerProvider = navControllerProvider;
        this.navigationDestinationDeeplinkMap = deeplinkMap;
    }

    @Override
    public boolean navigateBack() {
        // Returns navigateUp's own result, so false means the controller did not move up.
        return this.navControllerProvider.get().navigateUp();
    }

    @Override
    public void navigate(Navigation navigation, NavigationOptions navOptions) {
        Intrinsics.checkNotNullParameter(navigation, "navigation");
        Intrinsics.checkNotNullParameter(navOptions, "navigationOptions");
        if (navigation instanceof Navigation.FragmentNavigation) {
            Navigation.FragmentNavigation fragmentNavigation = (Navigation.FragmentNavigation) navigation;
            // The key comes from the runtime class of the args, so each concrete args class needs
            // its own entry. The stored route is passed through the args' resolve before use.
            Object route = this.navigationDestinationDeeplinkMap.get(new NavArgsKeyImpl(Reflection.getOrCreateKotlinClass(fragmentNavigation.getArgs().getClass())));
            if (route == null) {
                throw new IllegalArgumentException("Destination id is not provided. Please provide a destination id of your screen through di.");
            }
            navigateToRoute(fragmentNavigation.getArgs().resolve((String) route), navOptions);
            return;
        }
        // Activity routes are used as stored, without resolve. A Navigation that is neither kind
        // matches no branch and does nothing.
        if (navigation instanceof Navigation.ActivityNavigation) {
            Object route = this.navigationDestinationDeeplinkMap.get(new NavArgsKeyImpl(Reflection.getOrCreateKotlinClass(((Navigation.ActivityNavigation) navigation).getArgs().getClass())));
            if (route == null) {
                throw new IllegalArgumentException("Destination id is not provided. Please provide a destination id of your screen through di.");
            }
            navigateToRoute((String) route, navOptions);
        }
    }

    private final void navigateToRoute(String route, NavigationOptions navOptions) {
        NavDeepLinkRequest.Builder.Companion requestBuilders = NavDeepLinkRequest.Builder.Companion;
        Uri uri = Uri.parse(route);
        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(this)");
        NavDeepLinkRequest request = requestBuilders.fromUri(uri).build();
        // Pop-up settings, then animations, then single-top are applied to one builder, and only
        // the built result reaches the controller.
        NavOptions.Builder applyNavOptions = applyNavOptions(new NavOptions.Builder(), navOptions);
        applyTransitionAnimation(applyNavOptions, navOptions);
        applyNavOptions.setLaunchSingleTop(navOptions.isSingleTop());
        NavOptions builtOptions = applyNavOptions.build();
        this.navControllerProvider.get().navigate(request, builtOptions);
    }

    private final NavOptions.Builder applyNavOptions(NavOptions.Builder builder, NavigationOptions navigationOptions) {
        if (navigationOptions.isPopUp()) {
            // Pop-up applies only when isPopUp is true. When a route is set, it is used even if an
            // id is also present.
            if (navigationOptions.getPopUpToRoute() != null) {
                builder.setPopUpTo(navigationOptions.getPopUpToRoute(), navigationOptions.isInclusive(), navigationOptions.isSaveState());
            } else {
                builder.setPopUpTo(navigationOptions.getPopUpToId(), navigationOptions.isInclusive(), navigationOptions.isSaveState());
            }
        }
        return builder;
    }

    private final NavOptions.Builder applyTransitionAnimation(NavOptions.Builder builder, NavigationOptions navigationOptions) {
        TransitionAnimation animation = navigationOptions.getTransitionAnimation();
        // FADE and SLIDE set all four animations, and a value with no case sets none.
        switch (animation) {
            case FADE:
                builder.setEnterAnim(NavAnimations.fadeIn);
                builder.setExitAnim(NavAnimations.fadeOut);
                builder.setPopEnterAnim(NavAnimations.popFadeIn);
                builder.setPopExitAnim(NavAnimations.popFadeOut);
                break;
            case SLIDE:
                builder.setEnterAnim(NavAnimations.slideInRight);
                builder.setExitAnim(NavAnimations.slideOutLeft);
                builder.setPopEnterAnim(NavAnimations.slideInLeft);
                builder.setPopExitAnim(NavAnimations.slideOutRight);
                break;
            // Only the enter and pop-exit animations are set here; the other two animations keep the builder's values.
            case SLIDE_UP:
                builder.setEnterAnim(NavAnimations.slideFromTop);
                builder.setPopExitAnim(NavAnimations.slideToBottom);
                break;
            default:
                break;
        }
        return builder;
    }
}
