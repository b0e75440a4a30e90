/*
 * Supplies app identity strings through one shared singleton: the package name, the installed
 * version name read from PackageManager, a fixed build tag, and a display string that joins the
 * version and the tag. Each lookup goes through the application context. A failed package lookup
 * is rethrown unchanged through an unchecked path, not wrapped.
 */
package no.mivarex.minbank.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import kotlin.text.StringsKt;
import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {

    public static final AppInfo INSTANCE = new AppInfo();

    private AppInfo() {
    }

    public final String getBuildTag() {
        // take keeps at most the first eight characters, so this tag comes back whole;
        // getVersionWithTag treats an empty tag as no tag at all.
        return StringsKt.take("4fa98eb8", 8);
    }

    public final String getVersionName(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Context appContext = applicationContext.getApplicationContext();
        Intrinsics.checkNotNull(appContext);
        // getPackageInfo2 looks up the context's own package name with flags 0, so this reads this
        // app's installed version.
        String versionName = INSTANCE.getPackageInfo2(appContext).versionName;
        Intrinsics.checkNotNullExpressionValue(versionName, "versionName");
        return versionName;
    }

    public final String getVersionWithTag(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        String version = INSTANCE.getVersionName(applicationContext);
        String buildTagValue = INSTANCE.getBuildTag();
        // A version name V becomes "V (tag)"; with an empty tag, the bare version name is
        // returned.
        if (buildTagValue.length() != 0) {
            version = version + " (" + buildTagValue + ")";
        }

        return version;
    }

    public final String getPackageName2(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        String packageName = applicationContext.getApplicationContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        return packageName;
    }

    private final PackageInfo getPackageInfo2(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, StringLookup.get(14501));
            return packageInfo;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates unchanged and
        // undeclared. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...); the method never returns.
        throw (T) thrown;
    }
}
