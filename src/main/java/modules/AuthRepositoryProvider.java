package modules;

import ae.d_2;
import app.clock.Clock;
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;
import no.mivarex.common.environment.Environment;
import no.mivarex.minbank.models.cache.CacheService;
import app.session.SessionManager2;
import fe.a_2;

public abstract class AuthRepositoryProvider implements a_2 {
    /**
     * Static form of AuthModule.provideAuthRepository, module first; results come from
     * AuthRepositoryRegistry, so non-mock environments share one manager.
     */
    public static SessionManager2 provide(AuthModule $this, Environment env, Clock secureClock, CacheService cacheService, IdentityLib identityLib) {
        return (SessionManager2) d_2.d($this.provideAuthRepository(env, secureClock, cacheService, identityLib));
    }
}
