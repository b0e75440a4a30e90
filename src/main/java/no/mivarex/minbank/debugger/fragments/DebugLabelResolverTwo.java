package no.mivarex.minbank.debugger.fragments;

public abstract class DebugLabelResolverTwo implements fe.a_2 {
    public static String getLabel() {
        // A non-String result from ae.d_2.d throws ClassCastException at this cast.
        return (String) ae.d_2.d(DebugLabelKeysTwo.getLabelKey());
    }
}
