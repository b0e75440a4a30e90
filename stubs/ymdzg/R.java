package ymdzg;

/**
 * Stand-in for the app-shielding library's callback data (the library itself cannot be had): g()
 * tells which check the callback reports.
 */
public abstract class R {
    public abstract ak_2 g();
}
