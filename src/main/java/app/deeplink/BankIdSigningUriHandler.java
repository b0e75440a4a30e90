/*
 * Handles links that report how a loan application's signing step ended: segments 0 and 1 must
 * equal the loan and application segments exactly, and segment 2 is matched by prefix against the
 * canceled, rejected and success codes. Each recognised outcome logs an analytics event and maps
 * to either the signing-aborted or the signing-done direction, which goes to the callback. Scheme
 * and host are not checked here, and a link with an unknown outcome is neither logged nor
 * consumed.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;

import app.flow.screens.StringResources;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.List;

import logging.AnalyticsLogger;
import logging.LoggerExtensionsKt;

import strings.StringLookup;

import no.mivarex.common.data.dto.multilogger.LogEntry;
import no.mivarex.minbank.MinbankNavDirections;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavDirections;

public final class BankIdSigningUriHandler extends BaseUriHandler {
    private final AnalyticsLogger analytics;
    private final Context context;
    private final Function1 directionCallback;

    public BankIdSigningUriHandler(AnalyticsLogger analytics, Context context, Function1 directionCallback) {
        Intrinsics.checkNotNullParameter(analytics, StringLookup.get(6712));
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(directionCallback, "directionCallback");
        this.analytics = analytics;
        this.context = context;
        this.directionCallback = directionCallback;
    }

    @Override
    public boolean handleUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String uriLoan = this.context.getString(StringResources.loanPathSegment);
        Intrinsics.checkNotNullExpressionValue(uriLoan, "getString(...)");
        String uriApplication = this.context.getString(StringResources.applicationPathSegment);
        Intrinsics.checkNotNullExpressionValue(uriApplication, "getString(...)");
        List<String> pathSegments = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments, "getPathSegments(...)");
        // matchPathSegment fails on a missing segment, so a link with fewer than two segments
        // returns false here or at the next check.
        if(!this.matchPathSegment(pathSegments, 0, uriLoan)) {
            return false;
        }
        List<String> pathSegments2 = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments2, "getPathSegments(...)");
        if(!this.matchPathSegment(pathSegments2, 1, uriApplication)) {
            return false;
        }

        String canceledCode = this.context.getString(StringResources.bankIdCanceledPathSegment);
        Intrinsics.checkNotNullExpressionValue(canceledCode, "getString(...)");
        String successCode = this.context.getString(StringResources.bankIdSuccessPathSegment);
        Intrinsics.checkNotNullExpressionValue(successCode, "getString(...)");
        String rejectedCode = this.context.getString(StringResources.bankIdRejectedPathSegment);
        Intrinsics.checkNotNullExpressionValue(rejectedCode, "getString(...)");
        List<String> pathSegments3 = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments3, "getPathSegments(...)");
        // The outcome segment; when the path has only two segments it is null and becomes "",
        // which the prefix checks below then test.
        String code = kotlin.collections.CollectionsKt.getOrNull(pathSegments3, 2);
        NavDirections direction = null;
        if(code == null) {
            code = "";
        }

        // The checks run canceled, then rejected, then success, and the first prefix that matches
        // wins.
        if(StringsKt.startsWith(code, canceledCode, false)) {
            // A canceled signing is logged as a general interaction carrying an error attribute; a
            // rejected one is logged with the ERROR event type instead, though both lead to the
            // same aborted direction.
            LoggerExtensionsKt.logAnalyticEvent(this.analytics, LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION, LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK, "consumer_loan_application", "open", MapsKt.mapOf(TuplesKt.to("error", "bankid_signing_canceled")));
            direction = MinbankNavDirections.Companion.signingAborted();
        }
        else if(StringsKt.startsWith(code, rejectedCode, false)) {
            LoggerExtensionsKt.logAnalyticEvent(this.analytics, LogEntry.AnalyticEvent.EventType.ERROR, LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK, "consumer_loan_application", "open", MapsKt.mapOf(TuplesKt.to("error", "bankid_signing_rejected")));
            direction = MinbankNavDirections.Companion.signingAborted();

        }
        else if(StringsKt.startsWith(code, successCode, false)) {
            // Mask 16 marks the trailing attribute argument as omitted, so the callee's default is
            // used in place of the null passed, and no error attribute is attached.
            LoggerExtensionsKt.logAnalyticEvent$default(this.analytics, LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION, LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK, "consumer_loan_application", "bankid_signing_successful", null, 16, null);
            MinbankNavDirections.Companion navigator = MinbankNavDirections.Companion;
            // A missing applicationId becomes "", so signingDone always gets a non-null id and the
            // check after it cannot fail.
            String applId = uri.getQueryParameter("applicationId");
            if(applId == null) {
                applId = "";
            }

            Intrinsics.checkNotNull(applId);
            direction = navigator.signingDone(applId);
        }

        // direction stays null when the outcome segment matches none of the three codes.
        if(direction != null) {
            this.directionCallback.invoke(direction);
            return true;
        }

        return false;
    }
}
