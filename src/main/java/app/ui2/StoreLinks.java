/*
 * Opens external pages with ACTION_VIEW intents, but only when an app whose package name is read
 * from a string resource is installed. If it is not installed, each public method opens a fallback
 * URL instead. openFundPage inserts an ISIN into a URL format resource. The other two open fixed
 * URLs from resources.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.flow.screens.StringResources;

import java.util.Arrays;

import app.constants2.SlotConstants;

public abstract class StoreLinks {

    public static final void openFundPage(Activity activity, String isin) {
        if (!isPackageInstalled(activity)) {
            openFallbackPage(activity);
            return;
        }
        String fundUriString = activity.getString(StringResources.fundUrlFormat);
        // The fund URL resource needs exactly one placeholder, for example %s, to receive the
        // ISIN.
        String fundUrl = String.format(fundUriString, Arrays.copyOf(new Object[]{isin}, 1));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fundUrl)));
    }

    public static final void openStorePage(Activity activity) {
        if (!isPackageInstalled(activity)) {
            openFallbackPage(activity);
            return;
        }
        String storeUri = activity.getString(StringResources.storePageUrl);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUri)));
    }

    public static final void openAlternatePage(Activity activity) {
        if (!isPackageInstalled(activity)) {
            openFallbackPage(activity);
            return;
        }
        String alternateUri = activity.getString(StringResources.alternatePageUrl);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(alternateUri)));
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * case is turned into false.
     */
    private static final boolean isPackageInstalled(Activity activity) {
        String packageName = activity.getString(SlotConstants.externalAppPackage);
        try {
            return activity.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the fallback link from the externalAppFallbackUrl resource in whatever app handles the
     * view intent.
     */
    private static final void openFallbackPage(Activity activity) {
        String fallbackUriString = activity.getString(SlotConstants.externalAppFallbackUrl);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUriString)));
    }
}
