package customerdata

/** The customer's profile (details, contact data), under the name the profile details' view model uses: the customer service. */
typealias ProfileRepository = app.customer.CustomerService
