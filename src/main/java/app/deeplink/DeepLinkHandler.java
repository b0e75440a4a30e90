/*
 * Routes an incoming deep-link Uri by its single path segment either to an in-app navigation
 * direction or to an external URL opened through the browser callback. handleUri rejects any path
 * that does not have exactly one segment, then compares that segment against localized strings
 * read from the context. For feature screens, it reads a toggle from the store and passes the
 * direction to handleFeatureResult, which either navigates or logs an analytics error. Browser
 * targets resolve a URL string resource and hand it to openUrlWithParams. Unmatched segments are
 * logged as an invalid path, and the method returns false.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;

import app.constants2.SlotConstants;

import timber.log.Timber;

import flags.DdFeatureToggle;
import flags.EiFeatureToggle;
import flags.OaFeatureToggle;
import flags.RcFeatureToggle;
import flags.SoFeatureToggle;

import kotlin.collections.MapsKt;

import java.util.Map;
import java.util.Set;

import logging.AnalyticsLogger;
import logging.LoggerExtensionsKt;

import no.mivarex.common.data.dto.multilogger.LogEntry;

import no.mivarex.minbank.MinbankNavDirections;
import no.mivarex.minbank.features.payments.agreements.einvoice.InvoiceOwnerType;

import app.flow.screens.StringResources;

import app.store.ItemStateStore;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

public final class DeepLinkHandler extends BaseUriHandler {
    private final Context context;
    /**
     * Receives a String URL from openUrlWithParams, either the resolved resource value or that
     * value with query parameters appended.
     */
    private final Function1 directionCallbackBrowserSso;
    /**
     * Receives a NavDirections object and is invoked only from handleFeatureResult, when the
     * matching toggle is on.
     */
    private final Function1 directionCallbackInternal;
    /**
     * load(toggle) returns a Boolean that handleUri unboxes with booleanValue(), so a null result
     * would throw NullPointerException before any navigation or logging.
     */
    private final ItemStateStore featureTogglingService;
    private final AnalyticsLogger multilogger;

    public DeepLinkHandler(Context context, Function1 directionCallbackInternal, Function1 directionCallbackBrowserSso, ItemStateStore featureTogglingService, AnalyticsLogger multilogger) {
        super();
        this.context = context;
        this.directionCallbackInternal = directionCallbackInternal;
        this.directionCallbackBrowserSso = directionCallbackBrowserSso;
        this.featureTogglingService = featureTogglingService;
        this.multilogger = multilogger;
    }

    /**
     * Returns the toggle state itself, so handleUri reports the link as handled only when
     * navigation actually happened; a disabled toggle produces an error event labelled "DL(" +
     * appendix + ")", for example "DL(OA)".
     */
    private final boolean handleFeatureResult(boolean isEnabled, NavDirections direction, String telemetryAppendix) {
        if (isEnabled) {
            directionCallbackInternal.invoke(direction);
        } else {
            logDeepLinkError(telemetryAppendix);
        }
        return isEnabled;
    }

    private final boolean openUrlWithParams(String slotName, Map params) {
        if (params.isEmpty()) {
            directionCallbackBrowserSso.invoke(slotName);
        } else {
            Uri uri = Uri.parse(slotName);
            Uri.Builder urlBuilder = uri.buildUpon();
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                urlBuilder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }
            Function1 callback = directionCallbackBrowserSso;
            String urlWithParams = urlBuilder.build().toString();
            callback.invoke(urlWithParams);
        }
        return true;
    }

    // The mask 16 lets the last parameter take its declared default.
    private final void logDeepLinkError(String deepLinkAppendix) {
        // Records an ERROR event for a link click whose label carries the feature code and whose
        // value is the fixed string "FD".
        LoggerExtensionsKt.logAnalyticEvent$default(
                multilogger,
                LogEntry.AnalyticEvent.EventType.ERROR,
                LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK,
                "DL(" + deepLinkAppendix + ")",
                "FD",
                null,
                16,
                null
        );
    }

    /**
     * Unlike logDeepLinkError, this puts the whole link text into the value slot, so the rejected
     * Uri can be seen in analytics.
     */
    private final void logInvalidPath(String uri) {
        LoggerExtensionsKt.logAnalyticEvent$default(
                multilogger,
                LogEntry.AnalyticEvent.EventType.ERROR,
                LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK,
                "Invalid path",
                uri,
                null,
                16,
                null
        );
    }

    @Override
    public boolean handleUri(Uri uri) {
        // Only a matched branch changes this value, so every unmatched segment falls through to
        // the final return as false.
        boolean shouldHandle = false;
        // Both "/a/b" (two segments) and an empty path (zero segments) are rejected here with only
        // a Timber info line and no analytics event.
        if (uri.getPathSegments().size() != 1) {
            Timber.Forest.i("Only single path is allowed in this handler.");
            return false;
        }
        // Each comparison fetches a string resource at call time, so matching follows the current
        // locale's resource values, and the first equal branch in this order wins.
        // Intrinsics.areEqual compares by equals and tolerates null.
        String screenTag = uri.getPathSegments().get(0);
        if (Intrinsics.areEqual(screenTag, context.getString(StringResources.C))) {
            shouldHandle = handleFeatureResult(
                    featureTogglingService.load(OaFeatureToggle.INSTANCE).booleanValue(),
                    MinbankNavDirections.Companion.actionToOa(),
                    "OA"
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.r))) {
            shouldHandle = handleFeatureResult(
                    featureTogglingService.load(EiFeatureToggle.INSTANCE).booleanValue(),
                    MinbankNavDirections.Companion.eInvoiceOverview(InvoiceOwnerType.OWN_INVOICE),
                    "EI"
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.q))) {
            shouldHandle = handleFeatureResult(
                    featureTogglingService.load(DdFeatureToggle.INSTANCE).booleanValue(),
                    MinbankNavDirections.Companion.domesticPayment(null, null),
                    "DD"
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.R))) {
            shouldHandle = handleFeatureResult(
                    featureTogglingService.load(SoFeatureToggle.INSTANCE).booleanValue(),
                    MinbankNavDirections.Companion.actionToSo(),
                    "SO"
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.z))) {
            // This branch passes a constant true, so it navigates without consulting any toggle,
            // and its "LO" error label can never be logged.
            shouldHandle = handleFeatureResult(
                    true,
                    MinbankNavDirections.Companion.actionToLo(),
                    "LO"
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.N))) {
            shouldHandle = handleFeatureResult(
                    featureTogglingService.load(RcFeatureToggle.INSTANCE).booleanValue(),
                    MinbankNavDirections.Companion.actionToRc(),
                    "RC"
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.Q))) {
            // Each browser branch passes an empty map, so the resolved URL string is forwarded
            // unchanged and the link is reported as handled.
            shouldHandle = openUrlWithParams(
                    context.getString(SlotConstants.aC),
                    MapsKt.emptyMap()
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.O))) {
            shouldHandle = openUrlWithParams(
                    context.getString(SlotConstants.ZB),
                    MapsKt.emptyMap()
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.E))) {
            shouldHandle = openUrlWithParams(
                    context.getString(SlotConstants.YB),
                    MapsKt.emptyMap()
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.D))) {
            shouldHandle = openUrlWithParams(
                    context.getString(SlotConstants.XB),
                    MapsKt.emptyMap()
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.i))) {
            shouldHandle = openUrlWithParams(
                    context.getString(SlotConstants.SB),
                    MapsKt.emptyMap()
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.A))) {
            shouldHandle = openUrlWithParams(
                    context.getString(SlotConstants.VB),
                    MapsKt.emptyMap()
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.B))) {
            shouldHandle = openUrlWithParams(
                    context.getString(SlotConstants.WB),
                    MapsKt.emptyMap()
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.g))) {
            shouldHandle = openUrlWithParams(
                    context.getString(SlotConstants.QB),
                    MapsKt.emptyMap()
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.h))) {
            shouldHandle = openUrlWithParams(
                    context.getString(SlotConstants.RB),
                    MapsKt.emptyMap()
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.j))) {
            shouldHandle = openUrlWithParams(
                    context.getString(SlotConstants.TB),
                    MapsKt.emptyMap()
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.f))) {
            shouldHandle = openUrlWithParams(
                    context.getString(SlotConstants.PB),
                    MapsKt.emptyMap()
            );
        } else if (Intrinsics.areEqual(screenTag, context.getString(StringResources.p))) {
            shouldHandle = openUrlWithParams(
                    context.getString(SlotConstants.UB),
                    MapsKt.emptyMap()
            );
        } else {
            // The full Uri, not just the segment, is logged, and shouldHandle stays false so the
            // caller knows the link was not consumed.
            String uriString = uri.toString();
            logInvalidPath(uriString);
        }
        return shouldHandle;
    }
}
