/*
 * Static setters that each write one dependency into a field of BlockWrongAppFragment;
 * injectFirstDependency fills environmentProvider and injectSecondDependency fills navigator.
 */
package no.mivarex.minbank.features.blockwrongapp;

import environment.EnvironmentProvider;

import no.mivarex.common.linkhandler.LinkHandler;

import navigation2.Navigator;

public abstract class BlockWrongAppInjections {

    /**
     * Each setter overwrites its field with no null check, so calling one again replaces the
     * earlier value.
     */
    public static void injectFirstDependency(final BlockWrongAppFragment fragment,
            final EnvironmentProvider environmentProvider) {
        fragment.environmentProvider = environmentProvider;
    }

    public static void injectLinkHandler(final BlockWrongAppFragment fragment,
            final LinkHandler linkHandler) {
        fragment.linkHandler = linkHandler;
    }

    public static void injectSecondDependency(final BlockWrongAppFragment fragment,
            final Navigator navigator) {
        fragment.navigator = navigator;
    }
}
