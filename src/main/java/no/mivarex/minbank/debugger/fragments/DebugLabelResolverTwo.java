/*
 * Returns the key from DebugLabelKeysTwo after Dagger's provides null check, which throws on null.
 */
package no.mivarex.minbank.debugger.fragments;

public abstract class DebugLabelResolverTwo implements dagger.internal.Factory {
    public static String getLabel() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DebugLabelKeysTwo.getLabelKey());
    }
}
