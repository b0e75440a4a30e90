package solnoza;

import fe.a_2;

public abstract class SolnoZaNames implements a_2 {
    /**
     * The lookup result is cast to String, so the call must return a String or this throws.
     */
    public static String getName() {
        return (String) ae.d_2.d(SolnoZaStrings.getName());
    }
}
