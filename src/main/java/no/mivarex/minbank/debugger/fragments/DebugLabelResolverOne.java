/*
 * Returns the key from DebugLabelKeysOne after Dagger's provides null check, which throws on null.
 */
package no.mivarex.minbank.debugger.fragments;

public abstract class DebugLabelResolverOne implements dagger.internal.Factory {
    public static String getLabel() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DebugLabelKeysOne.getLabelKey());
    }
}
