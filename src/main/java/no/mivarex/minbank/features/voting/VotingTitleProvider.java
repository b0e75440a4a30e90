/*
 * Provides the voting screen key as its title and rejects a null value through Dagger's not-null
 * check.
 */
package no.mivarex.minbank.features.voting;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class VotingTitleProvider implements Factory {
    public static String getTitle() {
        return Preconditions.checkNotNullFromProvides(VotingScreenKey.getKey());
    }
}
