/*
 * Maps a PollingStatus to a user-facing string from the given ResourceProvider. statusMessage
 * covers ERROR and NO_CONTENT, and progressMessage covers ERROR, UPLOADING and VALIDATING. Any
 * other status, or a null status, gives null.
 */
package app.receipt2;

import app.constants2.SlotConstants;
import app.resources.ResourceProvider;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.features.transactiondetails.receipt.polling.PollingStatus;

import strings.StringLookup;

public abstract class PollingStatusMessages {
    public static final String statusMessage(final PollingStatus status, final ResourceProvider context) {
        final int messageResId;

        // The provider is checked before the status, so a null provider throws even when the
        // status is null.
        Intrinsics.checkNotNullParameter(context, StringLookup.get(6354));
        if (status == null) {
            return null;
        }

        switch (status) {
            case ERROR:
                messageResId = SlotConstants.pollingErrorText;
                break;
            case NO_CONTENT:
                messageResId = SlotConstants.pollingNoContentText;
                break;
            // Every other status, for example SUCCESS, has no status text and yields null.
            default:
                return null;
        }

        return context.getString2(messageResId);
    }

    public static final String progressMessage(final PollingStatus status, final ResourceProvider context) {
        final int messageResId;

        Intrinsics.checkNotNullParameter(context, "context");
        if (status == null) {
            return null;
        }

        switch (status) {
            case ERROR:
                messageResId = SlotConstants.pollingErrorText;
                break;
            case UPLOADING:
                messageResId = SlotConstants.pollingUploadingText;
                break;
            case VALIDATING:
                messageResId = SlotConstants.pollingValidatingText;
                break;
            // NO_CONTENT gets text only from statusMessage; here it falls through to null like the
            // remaining statuses.
            default:
                return null;
        }

        return context.getString2(messageResId);
    }
}
