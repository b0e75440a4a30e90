package keyvalue;

/**
 * The app's key-value storage, as DataModule provides it: the developer store when the dev setting
 * is on, the default store otherwise.
 */
public interface KeyValueStore {
}
