package modules;

import ae.d_2;
import android.app.Application;
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;
import app.payments.entry.PaymentsEntryPoint;
import fe.a_2;

public abstract class IdentityLibProvider implements a_2 {
    /**
     * Static form of provideIdentityLib; every call initializes the IdentityLibImpl singleton
     * again.
     */
    public static IdentityLib provide(AuthModule $this, Application application, PaymentsEntryPoint mobilebankConfig) {
        return (IdentityLib) d_2.d($this.provideIdentityLib(application, mobilebankConfig));
    }
}
