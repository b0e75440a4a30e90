package no.mivarex.minbank.features.security;

public abstract class SecurityKeyLookup implements fe.a_2 {
    /**
     * Returns the SecurityKeyConstant key passed through ae.d_2.d, cast to String.
     */
    public static String getKey() {
        return (String) ae.d_2.d(SecurityKeyConstant.getKey());
    }
}
