package app.provider;

import ae.d_2;

import fe.a_2;

import sh.i0_2;

public abstract class HoldingProviderBase implements a_2 {
    /**
     * The cast assumes d_2.d returns an i0_2; any other result fails here with ClassCastException.
     */
    public static i0_2 dispatcher() {
        return (i0_2) d_2.d(ProviderHolder.INSTANCE.holdingDispatcher());
    }
}
