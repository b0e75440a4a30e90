package no.mivarex.minbank.features.settings.frontpage;

import ae.d_2;

import fe.a_2;

public abstract class FrontPageAltStringFactory implements a_2 {
    /**
     * Returns the entry from FrontPageAltStrings after it passes through d_2.d.
     */
    public static String provide() {
        return (String) d_2.d(FrontPageAltStrings.value());
    }
}
