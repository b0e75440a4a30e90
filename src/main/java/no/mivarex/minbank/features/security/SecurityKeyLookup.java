package no.mivarex.minbank.features.security;

public abstract class SecurityKeyLookup implements dagger.internal.Factory {
    /**
     * Returns the SecurityKeyConstant key passed through Preconditions.checkNotNullFromProvides, cast to String.
     */
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SecurityKeyConstant.getKey());
    }
}
