package no.mivarex.minbank.features.settings.frontpage;

import ae.d_2;

import fe.a_2;

public abstract class FrontPageStringFactory implements a_2 {
    /**
     * Returns the entry from FrontPageStrings after it passes through d_2.d.
     */
    public static String provide() {
        return (String) d_2.d(FrontPageStrings.value());
    }
}
