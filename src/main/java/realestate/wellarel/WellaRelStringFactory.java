package realestate.wellarel;

import ae.d_2;

import fe.a_2;

/**
 * Supplies the value of {@link WellaRelStringSource}.
 */
public abstract class WellaRelStringFactory
    implements a_2
{
    /**
     * Passes the source value through d_2.d and casts the result to String.
     */
    public static String provide()
    {
        return (String) d_2.d( WellaRelStringSource.provide() );
    }
}
