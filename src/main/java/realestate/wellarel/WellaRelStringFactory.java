package realestate.wellarel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Supplies the value of {@link WellaRelStringSource}.
 */
public abstract class WellaRelStringFactory
    implements Factory
{
    /**
     * Passes the source value through Preconditions.checkNotNullFromProvides and casts the result to String.
     */
    public static String provide()
    {
        return Preconditions.checkNotNullFromProvides( WellaRelStringSource.provide() );
    }
}
