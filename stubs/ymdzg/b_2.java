package ymdzg;

/**
 * Stand-in for the app-shielding library's rooting result (the library itself cannot be had): a()
 * is true when the device is certainly rooted, c() and d() give the codes of the detection and
 * heuristic methods that decided it (0 when none did).
 */
public final class b_2 extends R {
    private final boolean rooted;
    private final int detectionMethod;
    private final int heuristicMethod;

    public b_2(boolean rooted, int detectionMethod, int heuristicMethod) {
        this.rooted = rooted;
        this.detectionMethod = detectionMethod;
        this.heuristicMethod = heuristicMethod;
    }

    @Override
    public ak_2 g() {
        return ak_2.p;
    }

    public boolean a() {
        return rooted;
    }

    public Integer c() {
        return detectionMethod;
    }

    public Integer d() {
        return heuristicMethod;
    }
}
