/*
 * Contract for reading values, storing them with a lifetime, and building key strings.
 */
package cache;

/**
 * Basic cache interface
 */
public interface Cache {

    Object get(String key);

    String joinKeys(String[] keys);

    void put(String key, Object value, long ttlMillis);
}
