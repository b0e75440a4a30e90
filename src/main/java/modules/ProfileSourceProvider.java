package modules;

import ae.d_2;
import app.customer.CustomerService;
import no.mivarex.common.environment.Environment;
import fe.a_2;
import profile.ProfileSource;

public abstract class ProfileSourceProvider implements a_2 {
    /**
     * Static form of provideProfileSource; the environment alone decides between the mock and real
     * source.
     */
    public static ProfileSource provide(DataModule $this, Environment env, CustomerService profileRepository) {
        return (ProfileSource) d_2.d($this.provideProfileSource(env, profileRepository));
    }
}
