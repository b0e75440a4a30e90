/*
 * Builds a RecipientRepositoryImpl over an inline RecipientApi stub and the application's
 * CacheService. It then fetches, saves and deletes recipients in that order, running each flow to
 * completion and reading the cache's account numbers after each step. The steps depend on each
 * other: the save is expected to append to the fetched entry, and the delete removes that fetched
 * entry.
 */
package no.mivarex.minbank.features.recipients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.recipient.RecipientApi;
import injection.ApplicationComponent;
import injection.InjectionApplication;
import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.RecipientRequest;
import no.mivarex.minbank.models.aws.RecipientResponse;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.dto.RecipientDto;
import recipients.RecipientRepositoryImpl;
import status.Resource;

/**
 * Rule of the recipients' repository: the recipients fetched, and those saved or deleted after, are kept in the
 * app's recipients cache, which the next read of the list is served from.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipientsCacheRuleTest {
    @Test
    public void fetchedSavedAndDeletedRecipientsReachTheRecipientsCache() throws Exception {
        // The real cache from the application graph is used, so the test reads the same store the
        // repository writes to.
        CacheService cache = ((ApplicationComponent) ((InjectionApplication) RuntimeEnvironment.getApplication())
                .generatedComponent()).getCacheService();
        RecipientRepositoryImpl repository = new RecipientRepositoryImpl(new RecipientApi() {
            @Override
            public Object getRecipients(Continuation continuation) {
                // These overrides are the Java form of suspend functions, taking a Continuation
                // and returning Object. Returning a value directly means the call completes
                // without suspending. The fetch yields a single recipient.
                return Resource.success(new BaseResponse<>(
                        Collections.singletonList(new RecipientResponse("Kari Nordmann", "12345678903")), null, null));
            }

            @Override
            public Object postRecipient(RecipientRequest recipientRequest, Continuation continuation) {
                // Save, delete and patch all answer with empty successful bodies. Any cache change
                // after them must come from the repository applying the request itself, not from
                // server data.
                return Resource.success(new BaseResponse<>(null, null, null));
            }

            @Override
            public Object deleteRecipient(String recipientId, Continuation continuation) {
                return Resource.success(new BaseResponse<>(null, null, null));
            }

            @Override
            public Object patchRecipient(String recipientId, RecipientRequest recipientRequest, Continuation continuation) {
                return Resource.success(new BaseResponse<>(null, null, null));
            }
        }, cache);

        // Collected to the end, because the cache is written while the flow runs; asserting before
        // collection finishes would see nothing.
        collect(repository.getRecipients(true));
        assertTrue(cache.hasRecipients());
        assertEquals(Collections.singletonList("12345678903"), accountNumbers(cache));

        // The new recipient is expected after the fetched one, so the cache appends saved
        // recipients.
        collect(repository.saveRecipient(new RecipientDto("Ola Nordmann", "12345678911", UUID.randomUUID(), null, null, false, null, false)));
        assertEquals(List.of("12345678903", "12345678911"), accountNumbers(cache));

        // The account number of the fetched recipient is passed as the id; only that entry may
        // disappear.
        collect(repository.deleteRecipient("12345678903"));
        assertEquals(Collections.singletonList("12345678911"), accountNumbers(cache));
    }

    /**
     * Runs the flow to completion on the current thread with runBlocking, collecting emissions
     * into a throwaway list purely to drive the flow's side effects.
     */
    private static void collect(Flow flow) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> FlowKt.toList(flow, new ArrayList<>(), next));
    }

    /**
     * Reads the cache's items in stored order. Account numbers go through toString because the
     * field is not a plain String.
     */
    private static List<String> accountNumbers(CacheService cache) {
        List<String> numbers = new ArrayList<>();
        for (RecipientDto recipient : cache.getRecipientsCache().getItems()) {
            numbers.add(recipient.getAccountNumber().toString());
        }
        return numbers;
    }
}
