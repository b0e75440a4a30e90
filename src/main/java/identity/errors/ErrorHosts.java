/*
 * Fixed lists of browser package names and network hosts, built once in the static initializer and
 * shared through the singleton INSTANCE. The host list handed out joins the identity-provider
 * hosts and the service hosts, while the browser list is returned separately.
 */
package identity.errors;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import strings.StringLookup;

public final class ErrorHosts {
    private static final ArrayList<String> ALL_HOSTS;
    private static final List BANKID_HOSTS;
    public static final ErrorHosts INSTANCE;
    private static final List BROWSER_PACKAGES;
    private static final List CIAM_HOSTS;

    static {
        INSTANCE = new ErrorHosts();
        // Four package names, one of which StringLookup produces while the class loads.
        BROWSER_PACKAGES = CollectionsKt.listOf(new String[]{"com.android.chrome", "com.sec.android.app.sbrowser", StringLookup.decode(2140),
                "com.microsoft.emmx"});
        BANKID_HOSTS = CollectionsKt.listOf(new String[]{"oidc-current.bankidapis.no", "oidc.bankidapis.no",
                "oidc-ui-current.bankidnorge.no", "oidc-ui.bankidnorge.no", "auth.current.bankid.no", "auth.bankid.no",
                "login.current.bankid.no", "login.bankid.no", "sign.current.bankid.no", "sign.bankid.no",
                "userinfo.current.bankid.no", "userinfo.bankid.no"});
        CIAM_HOSTS = CollectionsKt.listOf(new String[]{"api.bank.example", "green-api.eu-north-1.prod.platform.example",
                "blue-api.eu-north-1.prod.platform.example", "green-api.eu-west-1.prod.platform.example",
                "blue-api.eu-west-1.prod.platform.example", "api.uat.platform.example",
                "green-api.eu-north-1.uat.platform.example", "blue-api.eu-north-1.uat.platform.example",
                "green-api.eu-west-1.uat.platform.example", "blue-api.eu-west-1.uat.platform.example",
                "api.sit.platform.example", "greensit-api.eu-north-1.sit.platform.example",
                "bluesit-api.eu-north-1.sit.platform.example", "greensit-api.eu-west-1.sit.platform.example",
                "bluesit-api.eu-west-1.sit.platform.example", "dev-api.dev.platform.example",
                "dev01-api.dev.platform.example"});
        // Must come after both lists are assigned, because plus reads them; the result holds the
        // 12 provider hosts followed by the 17 service hosts, 29 entries in that order, in a new
        // ArrayList.
        ALL_HOSTS = new ArrayList<String>((Collection) CollectionsKt.plus((Collection) BANKID_HOSTS, (Iterable) CIAM_HOSTS));
    }

    private ErrorHosts() {
    }

    /**
     * Returns the same list instance on every call, so a change made by one caller is seen by all
     * later callers.
     */
    public final ArrayList<String> getAllHosts() {
        return ALL_HOSTS;
    }

    public final List getBrowserPackages() {
        return BROWSER_PACKAGES;
    }
}
