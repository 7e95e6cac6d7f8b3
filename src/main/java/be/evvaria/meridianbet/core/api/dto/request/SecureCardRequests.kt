/*
 * Request bodies for deleting a saved card, by provider ids or by card id.
 */
package be.evvaria.meridianbet.core.api.dto.request

data class DeleteAllSecureCardRequest(val paymentProviderId: Long, val paymentAccountId: Long, val paymentMethodId: Long)

data class DeleteMonriCardRequest(val cardId: String)
