/*
 * Public handle on connection reuse that forwards to a RealConnectionPool. The convenience
 * constructors build that delegate on the shared TaskRunner.INSTANCE.
 */
package okhttp3;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

/**
 * Manages reuse of connections through a [RealConnectionPool] delegate.
 */
public final class ConnectionPool {
  private final RealConnectionPool delegate;

  /** Creates a new connection pool. */
  public ConnectionPool(RealConnectionPool delegate) {
    super();
    this.delegate = delegate;
  }

  /**
   * The $okhttp suffix is Kotlin's mangling for a module-internal member.
   */
  public final RealConnectionPool getDelegate$okhttp() {
    return delegate;
  }

  public ConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
    this(new RealConnectionPool(TaskRunner.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit));
  }

  public ConnectionPool() {
    // Defaults: at most 5 idle connections, each kept for 5 minutes.
    this(5, 5, TimeUnit.MINUTES);
  }
}
