package app.args;

import ae.d_2;

import fe.a_2;

public abstract class ProviderNames implements a_2 {
    public static String name() {
        // The label is passed through d_2.d and cast, so a non-String result throws
        // ClassCastException.
        return (String) d_2.d(ProviderLabels.label());
    }
}
