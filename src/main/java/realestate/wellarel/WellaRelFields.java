/*
 * Static setters, one for each field, that write a launcher, a details list controller, a link
 * handler and a navigator into a fragment instance for code outside the fragment.
 */
package realestate.wellarel;

import ciam.login.SamlWebLauncher;

import navigation2.Navigator;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.links.LinkHandler;
import no.mivarex.minbank.features.realestate.wellarel.WellaRelFragment;

/**
 * Abstract class that provides fields for {@link  WellaRelFragment}.
 */
public abstract class WellaRelFields
{
    /**
     * Assigns the SamlWebLauncher to the fragment's customTabActivityHelper field.
     */
    public static void setTracker( WellaRelFragment instance, SamlWebLauncher tracker )
    {
        instance.customTabActivityHelper = tracker;
    }

    public static void setDetailsController( WellaRelFragment instance, DetailsListController detailsController )
    {
        instance.detailsListController = detailsController;
    }

    public static void setLinkNavigator( WellaRelFragment instance, LinkHandler linkNavigator )
    {
        instance.linkHandler = linkNavigator;
    }

    /**
     * Stores the Navigator in the fragment's navigator field.
     */
    public static void setFeatureFlags( WellaRelFragment instance, Navigator featureFlags )
    {
        instance.navigator = featureFlags;
    }

}
