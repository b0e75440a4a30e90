/*
 * Declares a clock that reports an elapsed time and a server time.
 */
package app.clock;

public interface Clock {
    long getElapsedTime();

    long getServerTime();
}
