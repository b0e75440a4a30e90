/*
 * Static setters that assign dependencies directly to RealEstateFragment's fields, one field per
 * method; each overwrites the previous value and performs no null check.
 */
package no.mivarex.minbank.features.realestate;

import ciam.login.SamlWebLauncher;

import no.mivarex.minbank.features.links.LinkHandler;

/**
 * Sets injected dependencies on RealEstateFragment.
 */
public abstract class RealEstateFragmentFieldInjector{

    public static void setListController(RealEstateFragment realEstateFragment, RealEstateListController realEstateListController){
        realEstateFragment.realEstateListController = realEstateListController;
    }
    public static void setCustomTabActivityHelper(RealEstateFragment realEstateFragment, SamlWebLauncher samlWebLauncher){
        // Stores the SamlWebLauncher in the field named customTabActivityHelper.
        realEstateFragment.customTabActivityHelper = samlWebLauncher;
    }

    /**
     * The parameter named LinkHandler shadows its own type name only inside this method.
     */
    public static void setLinksDependency(RealEstateFragment realEstateFragment, LinkHandler LinkHandler){
        realEstateFragment.linkHandler = LinkHandler;
    }
}
