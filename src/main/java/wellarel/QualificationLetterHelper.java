/*
 * Turns letter data into display values: a validity day count limited to a small range, and a
 * string resource for a letter's purpose.
 */
package wellarel;

import java.time.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;
import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.models.aws.LetterPurpose;
import no.mivarex.minbank.R;
import strings.StringLookup;

public final class QualificationLetterHelper {
    // Days between now and the given time when in 0..10, otherwise 0.
    public final int getLetterValidityDays(ZonedDateTime lastModified) {
        Intrinsics.checkNotNullParameter(lastModified, StringLookup.get(12405));
        DateUtils dateUtils = DateUtils.INSTANCE;
        // The count runs from now to the given time. Worked cases: a result of 7 stays 7, while
        // 11, 12 or -3 all become 0.
        int days = dateUtils.daysBetweenZoned(dateUtils.nowSystem(), lastModified);
        if (!(days >= 0 && days < 11)) {
            days = 0;
        }
        return days;
    }

    public final int getLetterPurposeTitleRes(LetterPurpose purpose) {
        Intrinsics.checkNotNullParameter(purpose, "purpose");
        // FREEHOLD and CONDOMINIUM each get their own title. Every other purpose falls back to
        // this resource.
        int titleRes = R.string.letter_purpose_other;
        switch (purpose) {
            case FREEHOLD:
                return R.string.letter_purpose_freehold;
            case CONDOMINIUM:
                return R.string.letter_purpose_condominium;
            default:
                return titleRes;
        }
    }
}
