package app.clock;

import android.os.SystemClock;

/**
 * The app's clock. Elapsed time counts from boot and can't be moved by changing the device's time,
 * so cache lifetimes measured with it hold; the server time is the wall-clock time that session
 * stamps are compared against.
 */
public final class SecureClock implements Clock {
    @Override
    public long getElapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long getServerTime() {
        return System.currentTimeMillis();
    }
}
