package no.mivarex.minbank.features.voting;

import arguments.ArgumentsLookup;
import providers.ArgumentsProvider;

public abstract class VotingTitleProvider implements ArgumentsProvider {
    /**
     * Returns whatever ArgumentsLookup holds under VotingScreenKey.getKey().
     */
    public static String getTitle() {
        return ArgumentsLookup.get(VotingScreenKey.getKey());
    }
}
