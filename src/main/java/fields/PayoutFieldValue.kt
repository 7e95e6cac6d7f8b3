/*
 * The text held by a payout form field.
 */
package fields

data class PayoutFieldValue(val value: String)
