/*
 * Process-wide registry that chooses the session manager for an environment. MOCK gets a no-op
 * manager built lazily on first use and reused after that; every other listed environment shares
 * one DefaultSessionManager, stored in a static field the first time it is requested. Because that
 * field is filled only once, the clock, cache service and identity library passed on later calls
 * are ignored.
 */
package modules;

import app.clock.Clock;
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;
import no.mivarex.common.environment.Environment;
import no.mivarex.minbank.models.cache.CacheService;
import app.session.DefaultSessionManager;
import app.session.NoOpSessionManager;
import app.session.SessionManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AuthRepositoryRegistry {
    public static final int $stable;
    public static final AuthRepositoryRegistry INSTANCE = new AuthRepositoryRegistry();
    private static SessionManager cachedRepository;
    /**
     * Kotlin lazy holder; the factory lambda runs at most once and its result is returned on every
     * later read.
     */
    private static final Lazy lazyMockRepository = LazyKt.lazy(AuthRepositoryRegistry$lazyMockRepository$1.INSTANCE);

    private NoOpSessionManager mockRepository() {
        return (NoOpSessionManager) lazyMockRepository.getValue();
    }

    public final SessionManager getRepository(Environment env, Clock secureClock, CacheService cacheService, IdentityLib identityLib) {
        Intrinsics.checkNotNullParameter(env, StringLookup.get(340));
        Intrinsics.checkNotNullParameter(secureClock, "secureClock");
        Intrinsics.checkNotNullParameter(cacheService, "cacheService");
        Intrinsics.checkNotNullParameter(identityLib, "identityLib");
        // A null env cannot reach here because of the check above; an enum constant not listed
        // falls to default and throws.
        switch (env) {
            case MOCK:
                return mockRepository();
            case CUSTOM:
            case UAT_DNB:
            case UAT_SBANKEN:
            case PROD:
                SessionManager sessionManager = cachedRepository;
                if (sessionManager == null) {
                    sessionManager = new DefaultSessionManager(secureClock, cacheService, identityLib);
                    cachedRepository = sessionManager;
                }
                Intrinsics.checkNotNull(sessionManager);
                return sessionManager;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    static {
        $stable = 8;
    }

    private AuthRepositoryRegistry() {
    }
}
