package balance.prediction;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import no.mivarex.minbank.models.aws.HeroConfigRequest;

import strings.StringLookup;

public interface RalriNexRepository {

    // Applies the default value of the first argument of getRalriNexFor
    public static abstract class RalriNexDefaults {
        public static Flow getRalriNexFor$default(RalriNexRepository ralriNexRepository, boolean forceRefresh, List accountDtos, int mask, Object marker) {
            // A non-null last argument is rejected, so callers must pass null there.
            if (marker != null) {
                throw new UnsupportedOperationException(StringLookup.get(4304));
            }
            // Bit 0 set means the flag was omitted and becomes false. Mask 1 gives false, while
            // mask 0 keeps forceRefresh.
            if ((mask & 1) != 0) {
                forceRefresh = false;
            }
            return ralriNexRepository.getRalriNexFor(forceRefresh, accountDtos);
        }
    }

    Flow deleteRalriNex2();

    Flow postRalriNex(HeroConfigRequest heroConfigRequest);

    Flow getRalriNexFor(boolean forceRefresh, List accountDtos);

    /** The hero (balance prediction) accounts as the server holds them, read past the cache. */
    Flow getHeroAccounts();

    void clearCache();
}
