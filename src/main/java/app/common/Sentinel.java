/*
 * Marker interface whose only shown implementation is the DefaultSentinel singleton.
 */
package app.common;

public interface Sentinel {
    final class DefaultSentinel implements Sentinel {
        public static final Sentinel.DefaultSentinel INSTANCE = new Sentinel.DefaultSentinel();

        private DefaultSentinel() {
        }
    }
}
