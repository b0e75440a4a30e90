package app.provider;

import sh.b1_2;
import sh.i0_2;

/**
 * Single shared instance; the private constructor keeps every caller on INSTANCE.
 */
public final class ProviderHolder {
    public static final ProviderHolder INSTANCE = new ProviderHolder();

    private ProviderHolder() {
    }

    /**
     * Each accessor reads its own b1_2 method, so account, holding and summary callers get
     * separately sourced dispatchers.
     */
    public final i0_2 accountDispatcher() {
        return b1_2.a();
    }

    public final i0_2 holdingDispatcher() {
        return b1_2.b();
    }

    public final i0_2 summaryDispatcher() {
        return b1_2.c();
    }
}
