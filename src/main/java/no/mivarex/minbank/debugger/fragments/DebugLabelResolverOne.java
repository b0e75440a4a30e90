package no.mivarex.minbank.debugger.fragments;

public abstract class DebugLabelResolverOne implements dagger.internal.Factory {
    public static String getLabel() {
        // A non-String result from Preconditions.checkNotNullFromProvides throws ClassCastException at this cast.
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(DebugLabelKeysOne.getLabelKey());
    }
}
