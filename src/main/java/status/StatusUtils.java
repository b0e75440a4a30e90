/*
 * Reports success for SUCCESS or PARTIAL_SUCCESS and false for every other Status value; a null
 * status throws.
 */
package status;

import no.mivarex.common.data.repository.core.Status;
import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public abstract class StatusUtils {
    public static final boolean isSuccessful(Status status) {
        Intrinsics.checkNotNullParameter(status, StringLookup.get(3446));
        return status == Status.SUCCESS || status == Status.PARTIAL_SUCCESS;
    }
}
