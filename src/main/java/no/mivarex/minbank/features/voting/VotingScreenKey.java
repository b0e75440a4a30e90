/*
 * Supplies the voting screen key, a string looked up by fixed id.
 */
package no.mivarex.minbank.features.voting;

import strings.StringLookup;

public abstract class VotingScreenKey {
    public static String getKey() { return StringLookup.lookup(7830); }
}
