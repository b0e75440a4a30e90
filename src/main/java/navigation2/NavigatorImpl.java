package navigation2;

import android.net.Uri;

import java.util.Map;

import app.navigation.Navigation;

import no.mivarex.navigationutil.TransitionAnimation;

import strings.StringLookup;

import we.o0_2;
import we.s_2;

import y1.b0_2;
import y1.n_2;
import y1.r_2;

/**
 * Resolves a Navigation to a route through the injected map, keyed by the class of its args. The
 * controller is taken from the provider on every call, not cached.
 */
public final class NavigatorImpl implements Navigator {

    private final qd.a_2 navControllerProvider;
    private final Map navigationDestinationDeeplinkMap;

    public NavigatorImpl(qd.a_2 navControllerProvider, Map deeplinkMap) {
        s_2.i(navControllerProvider, StringLookup.get(11077));
        s_2.i(deeplinkMap, "navigationDestinationDeeplinkMap");
        this.navControllerProvider = navControllerProvider;
        this.navigationDestinationDeeplinkMap = deeplinkMap;
    }

    @Override
    public boolean canNavigateBack() {
        return ((n_2) this.navControllerProvider.get()).g0();
    }

    @Override
    public void navigate(Navigation navigation, NavigationOptions navOptions) {
        s_2.i(navigation, "navigation");
        s_2.i(navOptions, "navigationOptions");
        if (navigation instanceof Navigation.FragmentNavigation) {
            Navigation.FragmentNavigation fragmentNavigation = (Navigation.FragmentNavigation) navigation;
            // The lookup depends on NavArgsKeyImpl equals and hashCode matching the keys already
            // in the map; a missing entry throws instead of being ignored.
            Object obj = this.navigationDestinationDeeplinkMap.get(new NavArgsKeyImpl(o0_2.b(fragmentNavigation.getArgs().getClass())));
            if (obj == null) {
                throw new IllegalArgumentException("Destination id is not provided. Please provide a destination id of your screen through di.");
            }
            // For fragments, the args build the route from the mapped string. For activities, the
            // mapped string is used as-is.
            navigateToRoute(fragmentNavigation.getArgs().buildRoute((String) obj), navOptions);
            return;
        }
        // Navigation types other than these two fall through and do nothing.
        if (navigation instanceof Navigation.ActivityNavigation) {
            Object obj2 = this.navigationDestinationDeeplinkMap.get(new NavArgsKeyImpl(o0_2.b(((Navigation.ActivityNavigation) navigation).getArgs().getClass())));
            if (obj2 == null) {
                throw new IllegalArgumentException("Destination id is not provided. Please provide a destination id of your screen through di.");
            }
            navigateToRoute((String) obj2, navOptions);
        }
    }

    private final void navigateToRoute(String route, NavigationOptions navOptions) {
        r_2.a_2.a_3 requestBuilders = r_2.a_2.d;
        Uri uri = Uri.parse(route);
        s_2.e(uri, "Uri.parse(this)");
        r_2 request = requestBuilders.a(uri).a();
        // Order is pop-up, then animation, then single-top, then build. Every step mutates the
        // same builder, so the ignored return value below loses nothing.
        b0_2.a_2 applyNavOptions = applyNavOptions(new b0_2.a_2(), navOptions);
        applyTransitionAnimation(applyNavOptions, navOptions);
        applyNavOptions.d(navOptions.isSingleTop());
        b0_2 builtOptions = applyNavOptions.a();
        ((n_2) this.navControllerProvider.get()).W(request, builtOptions);
    }

    private final b0_2.a_2 applyNavOptions(b0_2.a_2 builder, NavigationOptions navigationOptions) {
        if (navigationOptions.isPopUp()) {
            // A non-null route wins over the id. Otherwise the id is used whatever it holds,
            // including its default.
            if (navigationOptions.getPopUpToRoute() != null) {
                builder.h(navigationOptions.getPopUpToRoute(), navigationOptions.isInclusive(), navigationOptions.isSaveState());
            } else {
                builder.g(navigationOptions.getPopUpToId(), navigationOptions.isInclusive(), navigationOptions.isSaveState());
            }
        }
        return builder;
    }

    private final b0_2.a_2 applyTransitionAnimation(b0_2.a_2 builder, NavigationOptions navigationOptions) {
        TransitionAnimation animation = navigationOptions.getTransitionAnimation();
        switch (animation) {
            case FADE:
                builder.b(NavAnimations.fadeIn);
                builder.c(NavAnimations.fadeOut);
                builder.e(NavAnimations.popFadeIn);
                builder.f(NavAnimations.popFadeOut);
                break;
            case SLIDE:
                builder.b(NavAnimations.slideInRight);
                builder.c(NavAnimations.slideOutLeft);
                builder.e(NavAnimations.slideInLeft);
                builder.f(NavAnimations.slideOutRight);
                break;
            // Only b and f are set here; the other two animations keep the builder's values.
            case SLIDE_UP:
                builder.b(NavAnimations.slideFromTop);
                builder.f(NavAnimations.slideToBottom);
                break;
            // Any other value leaves all four animations unset.
            default:
                break;
        }
        return builder;
    }
}
