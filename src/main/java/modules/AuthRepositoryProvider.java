/*
 * Static provider that forwards the environment, secure clock, cache service and identity library
 * to AuthModule.provideAuthRepository and, through Dagger's provides check, throws if the returned
 * session manager is null.
 */
package modules;

import dagger.internal.Preconditions;
import app.clock.Clock;
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;
import no.mivarex.common.environment.Environment;
import no.mivarex.minbank.models.cache.CacheService;
import app.session.SessionManager;
import dagger.internal.Factory;

public abstract class AuthRepositoryProvider implements Factory {
    public static SessionManager provide(AuthModule $this, Environment env, Clock secureClock, CacheService cacheService, IdentityLib identityLib) {
        return Preconditions.checkNotNullFromProvides($this.provideAuthRepository(env, secureClock, cacheService, identityLib));
    }
}
