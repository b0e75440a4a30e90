package modules;

import app.session.NoOpSessionManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory; its single INSTANCE builds a new NoOpSessionManager each time invoke is called.
 */
final class AuthRepositoryRegistry$lazyMockRepository$1 extends Lambda implements Function0 {
    public static final AuthRepositoryRegistry$lazyMockRepository$1 INSTANCE = new AuthRepositoryRegistry$lazyMockRepository$1();

    AuthRepositoryRegistry$lazyMockRepository$1() {
        super(0);
    }

    @Override
    public final NoOpSessionManager invoke() {
        return new NoOpSessionManager();
    }
}
