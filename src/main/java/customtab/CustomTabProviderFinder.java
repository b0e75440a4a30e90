package customtab;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import identity.errors.ErrorHosts;

import kotlin.jvm.internal.Intrinsics;

import log.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import strings.StringLookup;

/**
 * Discovers available Chrome Custom Tab providers on the device.
 */
public final class CustomTabProviderFinder {

    /**
     * The finder keeps no state, so this one shared instance serves every caller.
     */
    public static final CustomTabProviderFinder INSTANCE = new CustomTabProviderFinder();

    private CustomTabProviderFinder() {}

    /**
     * Finds a package that both handles the VIEW intent and provides the CustomTabsService.
     *
     * @param pm The PackageManager to query.
     * @return The package name of the first matching CCT provider, or null.
     */
    @Nullable
    public final String findCustomTabPackage(@NotNull PackageManager pm) {
        Intrinsics.checkNotNullParameter(pm, "pm");

        // 1. Get list of packages that handle http VIEW intents
        Intent activityIntent = new Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http", "", null));
        Intrinsics.checkNotNullExpressionValue(activityIntent, "setData(...)");

        // Use flag to find ALL componentes, especially if there are multiple browsers
        List<ResolveInfo> activities = pm.queryIntentActivities(activityIntent, PackageManager.MATCH_DEFAULT_ONLY);
        Intrinsics.checkNotNullExpressionValue(activities, "queryIntentActivities(...)");
        // Activities from this broader query are appended after the default matches, so default
        // handlers are checked first. A package listed twice does not change the outcome.
        List<ResolveInfo> webActivities = pm.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL);
        Intrinsics.checkNotNullExpressionValue(webActivities, "queryIntentActivities(...)");
        activities.addAll(webActivities);


        // 2. Get list of packages that provide CustomTabsService
        List<String> servicePackages = queryCustomTabServices(pm);
        // 3. Return the first VIEW handler that also provides the CustomTabsService
        for (ResolveInfo info : activities) {
            String pkg = info.activityInfo.packageName;
            String match = null;
            for (String servicePackage : servicePackages) {
                if (Intrinsics.areEqual(servicePackage, pkg)) {
                    match = servicePackage;
                    break;
                }
            }
            if (match != null) {
                return match;
            }
        }

        // Reached when either list is empty or no handler package also provides the service.
        Logger.INSTANCE.log("Found no CCT providers, returning null");
        return null;
    }

    /**
     * Keeps only service providers whose package is in the ErrorHosts browser list, in query
     * order. Never returns null; no match gives an empty list.
     */
    @NotNull
    private final List<String> queryCustomTabServices(@NotNull PackageManager pm) {
        Intent serviceIntent = new Intent(StringLookup.get(4350));
        List<ResolveInfo> resolveInfos = pm.queryIntentServices(serviceIntent, PackageManager.GET_RESOLVED_FILTER);

        Intrinsics.checkNotNullExpressionValue(resolveInfos, "queryIntentServices(...)");

        List<String> packageNames = new ArrayList<String>();

        for (ResolveInfo resolveInfo : resolveInfos) {
            String it = resolveInfo.serviceInfo.packageName;
            if (ErrorHosts.INSTANCE.getBrowserPackages().contains(it)) {
                Intrinsics.checkNotNull(it);
                packageNames.add(it);
            }
        }

        return packageNames;
    }
}
