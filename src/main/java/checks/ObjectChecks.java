package checks;

/**
 * Null-safe equality as the decompiled value classes compare their fields.
 */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
