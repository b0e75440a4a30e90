package ymdzg;

/**
 * Stand-in for the app-shielding library's callback types (the library itself cannot be had). Only
 * the rooting check is reported, as p.
 */
public enum ak_2 {
    p
}
