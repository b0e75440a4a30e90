/*
 * Fetches and patches customer app settings through suspend-style calls that take a dispatcher and
 * a continuation. In the implementation shown, results are not returned but posted to LiveData. A
 * fetch is posted to getCustomerAppSettingsResult and an update to
 * getUpdateCustomerAppSettingsResult, so callers observe those holders. DefaultImpls lets a caller
 * omit the dispatcher and get the IO one.
 */
package settings;

import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.CustomerAppSettingsRequest;
import no.mivarex.minbank.models.NetworkResource;
import no.mivarex.minbank.models.dto.CustomerAppSettingsDto;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import strings.StringLookup;

public interface CustomerAppSettingsRepository {

    /**
     * Runs the patch on ioDispatcher, and its outcome arrives on
     * getUpdateCustomerAppSettingsResult.
     */
    public Object updateCustomerAppSettings(
        CoroutineDispatcher ioDispatcher,
        CustomerAppSettingsRequest customerAppSettingsRequest,
        Continuation continuation
    );

    /**
     * Observed for the outcome of getCustomerAppSettings.
     */
    public LiveData<NetworkResource<CustomerAppSettingsDto>> getCustomerAppSettingsResult();

    public Object getCustomerAppSettings(
        CoroutineDispatcher ioDispatcher,
        Continuation continuation
    );

    public LiveData<NetworkResource<CustomerAppSettingsDto>> getUpdateCustomerAppSettingsResult();

    // Default-argument bridges: bit 0 of the mask selects the default dispatcher.
    public abstract class DefaultImpls {
        /**
         * Example: mask 1 swaps the passed dispatcher for Dispatchers.getIO(), and mask 0 keeps
         * it. A non-null marker throws first.
         */
        public static Object getCustomerAppSettings(
            CustomerAppSettingsRepository customerAppSettingsRepository,
            CoroutineDispatcher ioDispatcher,
            Continuation continuation,
            int mask,
            Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringLookup.get(11507));
            }
            if ((mask & 1) != 0) {
                ioDispatcher = Dispatchers.getIO();
            }
            return customerAppSettingsRepository.getCustomerAppSettings(ioDispatcher, continuation);
        }

        public static Object updateCustomerAppSettings(
            CustomerAppSettingsRepository customerAppSettingsRepository,
            CoroutineDispatcher ioDispatcher,
            CustomerAppSettingsRequest customerAppSettingsRequest,
            Continuation continuation,
            int mask,
            Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateCustomerAppSettings");
            }
            // Same rule as the fetch bridge, where only bit 0 matters, and the request is always
            // passed on as given.
            if ((mask & 1) != 0) {
                ioDispatcher = Dispatchers.getIO();
            }
            return customerAppSettingsRepository.updateCustomerAppSettings(ioDispatcher, customerAppSettingsRequest, continuation);
        }
    }
}
