package realestate.wellarel;

import strings.StringLookup;

/**
 *  Supplies a constant string value.
 */
public abstract class WellaRelStringSource
{
    /**
     * Returns lookup entry 858 on every call.
     */
    public static String provide()
    {
        return StringLookup.lookup( 858 );
    }
}
