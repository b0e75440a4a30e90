/*
 * A suspend-style contract for posting, reading and deleting the hero prediction, where each
 * method returns Object and takes the caller's continuation.
 */
package balance.prediction;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.HeroConfigRequest;

public interface RalriNexApi {

    Object postRalriNex(HeroConfigRequest heroConfigRequest, Continuation continuation);
    Object getRalriNex(boolean forceRefresh, Continuation continuation);

    Object deleteRalriNex(Continuation continuation);
}
