/*
 * Contract for customer operations in suspend form: each method takes a Kotlin continuation last
 * and returns Object, which is either the result or the coroutine suspended marker.
 * CustomerApiImpl implements it by forwarding each call to the method of the same name on a remote
 * API object.
 */
package app.customer;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.AccountSettingsCreateRequest;
import no.mivarex.minbank.models.aws.AccountSettingsUpdateRequest;
import no.mivarex.minbank.models.aws.CustomerContactEmailRequest;
import no.mivarex.minbank.models.aws.CustomerContactPhoneRequest;
import no.mivarex.minbank.models.aws.CustomerSearchRequest;

public interface CustomerApi {
    public Object getCustomerAccountSettings(Continuation continuation);

    public Object getCustomerDetails(Continuation continuation);

    public Object postCustomerAccountSettings(AccountSettingsCreateRequest request, Continuation continuation);

    public Object postCustomerContactEmail(CustomerContactEmailRequest request, Continuation continuation);

    public Object postCustomerContactPhone(CustomerContactPhoneRequest request, Continuation continuation);

    public Object postCustomerSearch(CustomerSearchRequest request, Continuation continuation);

    /**
     * objectId is passed unchanged as the first argument of the remote put.
     */
    public Object putCustomerAccountSettings(String objectId, AccountSettingsUpdateRequest request, Continuation continuation);
}
