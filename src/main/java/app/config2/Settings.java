package app.config2;

import android.net.Uri;

/**
 * The app's host settings that ConfigProvider hands out. Its callers in later parts read the
 * hosts and domains of the chosen environment through it; those members come with them.
 */
public final class Settings {
    /** The base URL of the chosen environment's bank server; empty until one is given. */
    private final Uri endpoint;

    public Settings() {
        this(Uri.EMPTY);
    }

    public Settings(Uri endpoint) {
        this.endpoint = endpoint;
    }

    public Uri getEndpoint() {
        return endpoint;
    }

    /** Whether the app runs as its first phase (the overview offers only the base links): no environment sets it. */
    public boolean isPhaseOne() {
        return false;
    }

    /**
     * Whether the bank's own vehicle loan notes are on (the vehicle loan details' info card; the
     * conditions' effective-rate note is shown when it is off). Off unless the configuration turns it on.
     */
    public boolean isEnabled() {
        return false;
    }

    /**
     * The hosts of the bank's web pages that open with a SAML assertion: the mobile site (where the
     * login page is), the desktop site and the chat bot. Each is the endpoint's host until the
     * environment names hosts of its own.
     */
    public Urls getUrls() {
        String host = endpoint.getHost() == null ? "" : endpoint.getHost();
        return new Urls(host, host, host);
    }

    /** The domains that links of the app name as their own and as the blank page's. */
    public Domains getDomains() {
        String host = endpoint.getHost() == null ? "" : endpoint.getHost();
        return new Domains(host, host);
    }

    /** The chosen environment: a link of the app without a host is completed with its host. */
    public Environment environment() {
        return new Environment(endpoint.getHost() == null ? "" : endpoint.getHost());
    }

    public static final class Environment {
        private final String hostName;

        public Environment(String hostName) {
            this.hostName = hostName;
        }

        public String getHostName() {
            return hostName;
        }
    }

    public static final class Urls {
        private final String mobileHost;
        private final String desktopHost;
        private final String chatbotHost;

        public Urls(String mobileHost, String desktopHost, String chatbotHost) {
            this.mobileHost = mobileHost;
            this.desktopHost = desktopHost;
            this.chatbotHost = chatbotHost;
        }

        public String getMobileHost() {
            return mobileHost;
        }

        public String getDesktopHost() {
            return desktopHost;
        }

        public String getChatbotHost() {
            return chatbotHost;
        }
    }

    public static final class Domains {
        private final String ownDomain;
        private final String blankDomain;

        public Domains(String ownDomain, String blankDomain) {
            this.ownDomain = ownDomain;
            this.blankDomain = blankDomain;
        }

        public String getOwnDomain() {
            return ownDomain;
        }

        public String getBlankDomain() {
            return blankDomain;
        }
    }
}
