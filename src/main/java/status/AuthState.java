package status;

/**
 * The states an authentication flow emits: Loading first, then Success with its result or
 * Failure with the cause.
 */
public abstract class AuthState {
    private AuthState() {
    }

    public static final class Loading extends AuthState {
        public Loading() {
        }
    }

    public static final class Success extends AuthState {
        private final Object data;

        public Success(Object data) {
            this.data = data;
        }

        public final Object getData() {
            return data;
        }
    }

    public static final class Failure extends AuthState {
        private final Throwable throwable;

        public Failure(Throwable throwable) {
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return throwable;
        }
    }
}
