package no.mivarex.minbank.debugger.fragments;

public abstract class DebugLabelResolverOne implements dagger.internal.Factory {
    public static String getLabel() {
        // A non-String result from ae.d_2.d throws ClassCastException at this cast.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DebugLabelKeysOne.getLabelKey());
    }
}
