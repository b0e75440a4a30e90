/*
 * Contract for six remote operations in coroutine form. Each method takes a Continuation as its
 * last argument and returns Object, which is how a Kotlin suspend function appears from Java.
 * TalteZoApiImpl implements it by delegating each method to a service built by a provider.
 */
package app.taltezo;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.TalteZoAppConfirmationRequest;
import no.mivarex.minbank.models.aws.TalteZoAppUpdateRequest;
import no.mivarex.minbank.models.aws.TalteZoCreateAppRequest;

public interface TalteZoApi {
    Object postTalteZoCreateApp(TalteZoCreateAppRequest request, Continuation continuation);

    Object getTalteZoApps(Continuation continuation);

    Object updateTalteZoApp(String appId, TalteZoAppUpdateRequest request, Continuation continuation);

    Object getTalteZoInfo(Continuation continuation);

    Object postTalteZoAppConfirmation(String appId, TalteZoAppConfirmationRequest request, Continuation continuation);

    Object getTalteZoAppStatus(String appId, Continuation continuation);
}
