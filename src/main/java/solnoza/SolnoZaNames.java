/*
 * Provides the name from SolnoZaStrings, and Dagger's provides check throws if that name is null.
 */
package solnoza;

import dagger.internal.Factory;

public abstract class SolnoZaNames implements Factory {
    public static String getName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SolnoZaStrings.getName());
    }
}
