package modules;

import app.session.NoOpSessionManager;
import ve.a_2;
import we.u_2;

/**
 * Stateless factory; its single INSTANCE builds a new NoOpSessionManager each time C is called.
 */
final class AuthRepositoryRegistry$lazyMockRepository$1 extends u_2 implements a_2 {
    public static final AuthRepositoryRegistry$lazyMockRepository$1 INSTANCE = new AuthRepositoryRegistry$lazyMockRepository$1();

    AuthRepositoryRegistry$lazyMockRepository$1() {
        super(0);
    }

    @Override
    public final NoOpSessionManager C() {
        return new NoOpSessionManager();
    }
}
