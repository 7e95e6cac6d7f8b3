package paymentflow

import contracts.PaymentApiService

/** Runs payments through the payment service (FeatureFactory.createDataSource). */
class PaymentHandler(val api: PaymentApiService, val kind: Int)
