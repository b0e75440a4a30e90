package app.util;

import android.content.Context;

import app.resources.ResourceProvider;

import java.util.Arrays;

import no.mivarex.minbank.common.util.StringResIds;

import status.Resource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import strings.StringLookup;

public abstract class ErrorMessages {

    /**
     * Formats the type and value of the error code with the error format string, prefixed by
     * a newline and a space or by a single space. Without a context the result is
     * "(code ...)" with the code and no prefix.
     */
    /**
     * Written from its caller (MortgageCalculatorModels): the same suffix as the Context form without the
     * newline, " " and the error format string with the code's type and value, read through a resource provider.
     */
    public static final String formatErrorWithContext(Resource.ErrorCode code, app.resources.ResourceProvider resources) {
        return " " + resources.getFormattedString(StringResIds.errorFormat, code.getType(), code.getValue());
    }

    public static final String formatErrorWithContext(Resource.ErrorCode errorCode, Context context, boolean withNewline) {
        String errorMessageSuffix;
        Intrinsics.checkNotNullParameter(errorCode, StringLookup.lookup(6813));
        // With no context the format resource cannot be read, so only the code is used, and this
        // form gets neither the leading space nor the newline.
        if (context == null) {
            StringCompanionObject stringFormats = StringCompanionObject.INSTANCE;
            // The code becomes part of the format string itself and is formatted with no
            // arguments, so the text stays as built only while the code contains no '%'.
            String codeFormat = "(code " + errorCode.getCode() + ")";
            Object[] args = new Object[0];
            String format = String.format(codeFormat, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            return format;
        }
        StringCompanionObject stringFormats2 = StringCompanionObject.INSTANCE;
        String string = context.getString(StringResIds.errorFormat);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The resource format receives type first, then value, in that order.
        Object[] args2 = {errorCode.getType(), errorCode.getValue()};
        String formattedError = String.format(string, Arrays.copyOf(args2, args2.length));
        Intrinsics.checkNotNullExpressionValue(formattedError, "format(format, *args)");
        // For a format that yields "E 42", the result is "\n E 42" with withNewline and " E 42"
        // without; callers append it directly after their own text.
        if (withNewline) {
            errorMessageSuffix = "\n " + formattedError;
        } else {
            errorMessageSuffix = " " + formattedError;
        }
        return errorMessageSuffix;
    }

    /**
     * Formats the type and value of the error code with the error format string, prefixed by
     * a newline and a space or by a single space.
     */
    public static final String formatErrorWithService(Resource.ErrorCode errorCode, ResourceProvider applicationContextService, boolean withNewline) {
        Intrinsics.checkNotNullParameter(errorCode, "<this>");
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
        StringCompanionObject stringFormats = StringCompanionObject.INSTANCE;
        String string = applicationContextService.getString(StringResIds.errorFormat);
        Object[] args = {errorCode.getType(), errorCode.getValue()};
        String format = String.format(string, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // Same prefix rule as the Context variant: "\n " or a single space before the formatted
        // text.
        return withNewline ? "\n " + format : " " + format;
    }

    /** Uses false for withNewline when bit 2 of defaultsMask is set. */
    public static String formatErrorWithService(Resource.ErrorCode error, ResourceProvider applicationContextService, boolean withNewline, int defaultsMask, Object marker) {
        // The marker argument is ignored and no other mask bit has an effect; with bit 2 clear, withNewline
        // is passed through unchanged.
        return formatErrorWithService(error, applicationContextService, (defaultsMask & 2) != 0 ? false : withNewline);
    }

    /**
     * Formats the error code of the resource, or returns an empty string if it has none.
     */
    public static final String formatErrorFromModel(Resource resource, Context context, boolean withNewline) {
        Intrinsics.checkNotNullParameter(resource, "<this>");
        Resource.ErrorCode errorCode = resource.getErrorCode();
        // A missing error code and a null result both yield "", so callers can always append the
        // result.
        if (errorCode != null) {
            // The context may be null here; it is passed on and produces the "(code ...)" form.
            String result = formatErrorWithContext(errorCode, context, withNewline);
            if (result != null) {
                return result;
            }
        }
        return "";
    }

    /**
     * Formats the error code of the resource, or returns an empty string if it has none.
     */
    /** The error text of a failed resource, without a line break, as the letter's costs screen names it (WellaRelCostsViewModel). */
    public static String formatErrorWithService(Resource resource, ResourceProvider applicationContextService) {
        return formatErrorFromModelWithService(resource, applicationContextService, false);
    }

    /** The defaults bridge form the letter mapper calls (WellaRelEpoxyMapper): bit 2 of the mask takes withNewline's default, false. */
    public static String formatError(Resource resource, ResourceProvider applicationContextService, boolean withNewline, int defaultsMask, Object marker) {
        return formatErrorFromModelWithService(resource, applicationContextService, (defaultsMask & 2) != 0 ? false : withNewline);
    }

    public static final String formatErrorFromModelWithService(Resource resource, ResourceProvider applicationContextService, boolean withNewline) {
        Intrinsics.checkNotNullParameter(resource, "<this>");
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
        Resource.ErrorCode errorCode = resource.getErrorCode();
        // A missing error code yields "" rather than a space-prefixed message.
        if (errorCode != null) {
            String result = formatErrorWithService(errorCode, applicationContextService, withNewline);
            if (result != null) {
                return result;
            }
        }
        return "";
    }

    /** Uses false for withNewline when bit 2 of defaultsMask is set. */
    public static String formatErrorFromModel(Resource resource, Context context, boolean withNewline, int defaultsMask, Object marker) {
        // Only bit 2 matters; the marker is unused.
        return formatErrorFromModel(resource, context, (defaultsMask & 2) != 0 ? false : withNewline);
    }

    /** Uses false for withNewline when bit 2 of defaultsMask is set. */
    public static String formatErrorFromModelWithService(Resource resource, ResourceProvider applicationContextService, boolean withNewline, int defaultsMask, Object marker) {
        return formatErrorFromModelWithService(resource, applicationContextService, (defaultsMask & 2) != 0 ? false : withNewline);
    }

    /** The same bridge under the name the insurance mapper calls. */
    public static String formatErrorFromModelWithDefaults(Resource resource, ResourceProvider applicationContextService, boolean withNewline, int defaultsMask, Object marker) {
        return formatErrorFromModelWithService(resource, applicationContextService, withNewline, defaultsMask, marker);
    }

    /** The message of an error code as the overview's account failure row shows it: the code's type and value, formatted. */
    public static String getMessage(Resource.ErrorCode errorCode, ResourceProvider applicationContextService) {
        return formatErrorWithService(errorCode, applicationContextService, false);
    }
}
