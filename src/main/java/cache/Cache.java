package cache;

/**
 * Basic cache interface
 */
public interface Cache {

    Object get(String str);

    String joinKeys(String[] strArr);

    /**
     * The long is a TTL; DefaultResponseCache reads -1 as its default.
     */
    void put(String str, Object obj, long j);
}
