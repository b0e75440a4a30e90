package remoteconfig

import app.core.ConfigConstant

/** Written from its caller (FenviRixViewModel): the external provider id of the student loan, read from the config store. */
object StudentLoanProviderName : ConfigConstant<String>(String::class.java, "student_loan_provider_name", "")
