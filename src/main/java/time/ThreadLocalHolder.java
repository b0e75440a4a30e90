/*
 * Makes a fixed array of four empty ThreadLocal slots once, when the class loads, after
 * registering the class with StringLookup; isDebugEnabled reports a debug flag that is always
 * false.
 */
package time;

import strings.StringLookup;

public abstract class ThreadLocalHolder {

    private final static boolean debugEnabled = false;
    private final static ThreadLocal[] threadLocals = new ThreadLocal[4];

    static {
        StringLookup.register(ThreadLocalHolder.class,151);
        for (int i = 0; i < 4; i++) {
            ThreadLocal[] threadLocalArr = threadLocals;
            ThreadLocal threadLocal = new ThreadLocal<>();
            threadLocalArr[i] = threadLocal;
        }
    }

    public static final boolean isDebugEnabled() {
        return debugEnabled;
    }
}
