/*
 * Static provider that asks DataModule for the environment-specific profile source and throws if
 * the result is null.
 */
package modules;

import dagger.internal.Preconditions;
import app.customer.CustomerService;
import no.mivarex.common.environment.Environment;
import dagger.internal.Factory;
import profile.ProfileSource;

public abstract class ProfileSourceProvider implements Factory {
    public static ProfileSource provide(DataModule $this, Environment env, CustomerService profileRepository) {
        return Preconditions.checkNotNullFromProvides($this.provideProfileSource(env, profileRepository));
    }
}
