package app.network;

import nd.t_2;

public abstract class MoshiFactory implements fe.a_2 {
    /**
     * Static entry for MoshiProvider.provideMoshi. The result goes through ae.d_2.d.
     */
    public static t_2 createMoshi(final MoshiProvider moshiProvider, final t_2.b_2 builder) {
       t_2 moshi = (t_2) ae.d_2.d(moshiProvider.provideMoshi(builder));
       return moshi;
    }
}
