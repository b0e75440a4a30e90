package app.deeplink;

import android.content.Context;
import android.net.Uri;

import app.flow.screens.StringResources;

import ge.z;

import he.o0_2;

import java.util.List;

import logging.AnalyticsLogger;
import logging.LoggerExtensionsKt;

import strings.StringLookup;

import no.mivarex.common.data.dto.multilogger.LogEntry;
import no.mivarex.minbank.MinbankNavDirections;

import qh.n_2;

import we.s_2;

import ve.l_2;

import y1.u_2;

/**
 * This handler claims only URIs whose path starts with the loan segment and then the application
 * segment. The third segment picks the outcome.
 */
public final class BankIdSigningUriHandler extends BaseUriHandler {
    private final AnalyticsLogger analytics;
    private final Context context;
    private final l_2 directionCallback;

    public BankIdSigningUriHandler(AnalyticsLogger analytics, Context context, l_2 directionCallback) {
        s_2.i(analytics, StringLookup.get(6712));
        s_2.i(context, "context");
        s_2.i(directionCallback, "directionCallback");
        super();
        this.analytics = analytics;
        this.context = context;
        this.directionCallback = directionCallback;
    }

    @Override
    public boolean handleUri(Uri uri) {
        s_2.i(uri, "uri");
        String uriLoan = this.context.getString(StringResources.loanPathSegment);
        s_2.h(uriLoan, "getString(...)");
        String uriApplication = this.context.getString(StringResources.applicationPathSegment);
        s_2.h(uriApplication, "getString(...)");
        List<String> pathSegments = uri.getPathSegments();
        s_2.h(pathSegments, "getPathSegments(...)");
        if(!this.matchPathSegment(pathSegments, 0, uriLoan)) {
            return false;
        }
        List<String> pathSegments2 = uri.getPathSegments();
        s_2.h(pathSegments2, "getPathSegments(...)");
        if(!this.matchPathSegment(pathSegments2, 1, uriApplication)) {
            return false;
        }

        String canceledCode = this.context.getString(StringResources.bankIdCanceledPathSegment);
        s_2.h(canceledCode, "getString(...)");
        String successCode = this.context.getString(StringResources.bankIdSuccessPathSegment);
        s_2.h(successCode, "getString(...)");
        String rejectedCode = this.context.getString(StringResources.bankIdRejectedPathSegment);
        s_2.h(rejectedCode, "getString(...)");
        List<String> pathSegments3 = uri.getPathSegments();
        s_2.h(pathSegments3, "getPathSegments(...)");
        // A missing third segment becomes "". It is then compared against the three codes like any
        // other value.
        String code = (String) he.s_2.p0(pathSegments3, 2);
        u_2 direction = null;
        if(code == null) {
            code = "";
        }

        // The codes are checked in the order canceled, rejected, success, and the first match
        // wins. Canceled and rejected both lead to signingAborted but log different event types.
        if(n_2.S(code, canceledCode, false, 2, null)) {
            LoggerExtensionsKt.logAnalyticEvent(this.analytics, LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION, LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK, "consumer_loan_application", "open", o0_2.e(z.a("error", "bankid_signing_canceled")));
            direction = MinbankNavDirections.Companion.signingAborted();
        }
        else if(n_2.S(code, rejectedCode, false, 2, null)) {
            LoggerExtensionsKt.logAnalyticEvent(this.analytics, LogEntry.AnalyticEvent.EventType.ERROR, LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK, "consumer_loan_application", "open", o0_2.e(z.a("error", "bankid_signing_rejected")));
            direction = MinbankNavDirections.Companion.signingAborted();

        }
        else if(n_2.S(code, successCode, false, 2, null)) {
            LoggerExtensionsKt.logAnalyticEvent$default(this.analytics, LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION, LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK, "consumer_loan_application", "bankid_signing_successful", null, 16, null);
            MinbankNavDirections.Companion navigator = MinbankNavDirections.Companion;
            // A missing applicationId is replaced by "" and still passed to signingDone. For
            // example, ?applicationId=42 gives signingDone("42").
            String applId = uri.getQueryParameter("applicationId");
            if(applId == null) {
                applId = "";
            }

            s_2.f(applId);
            direction = navigator.signingDone(applId);
        }

        // The URI is reported as handled only when one of the three codes matched.
        if(direction != null) {
            this.directionCallback.b0(direction);
            return true;
        }

        return false;
    }
}
