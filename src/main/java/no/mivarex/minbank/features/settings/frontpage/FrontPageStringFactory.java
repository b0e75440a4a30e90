package no.mivarex.minbank.features.settings.frontpage;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class FrontPageStringFactory implements Factory {
    /**
     * Returns the entry from FrontPageStrings after it passes through Preconditions.checkNotNullFromProvides.
     */
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(FrontPageStrings.value());
    }
}
