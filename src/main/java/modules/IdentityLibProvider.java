/*
 * Static provider that has AuthModule initialize and return the identity library for the given
 * application and config, throwing if the result is null.
 */
package modules;

import dagger.internal.Preconditions;
import android.app.Application;
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;
import app.payments.entry.PaymentsEntryPoint;
import dagger.internal.Factory;

public abstract class IdentityLibProvider implements Factory {
    public static IdentityLib provide(AuthModule $this, Application application, PaymentsEntryPoint mobilebankConfig) {
        return Preconditions.checkNotNullFromProvides($this.provideIdentityLib(application, mobilebankConfig));
    }
}
