package app.config2;

/**
 * The app's host settings that ConfigProvider hands out. Its callers in later parts read the
 * hosts and domains of the chosen environment through it; those members come with them.
 */
public final class Settings2 {
}
