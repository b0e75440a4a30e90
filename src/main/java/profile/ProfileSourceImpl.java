package profile;

import app.customer.CustomerService;

/**
 * The profile source of every real environment: the customer service.
 */
public final class ProfileSourceImpl implements ProfileSource {
    private final CustomerService customerService;

    public ProfileSourceImpl(CustomerService customerService) {
        this.customerService = customerService;
    }

    public CustomerService getCustomerService() {
        return customerService;
    }
}
