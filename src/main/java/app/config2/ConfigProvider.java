package app.config2;

/**
 * Declares getters for the four configuration objects that callers read from one source.
 */
public interface ConfigProvider {
    AdobeConfig getAdobeConfig();

    AppInfo getAppInfo();

    Settings getSettings();

    Timestamp getTimestamp();
}
