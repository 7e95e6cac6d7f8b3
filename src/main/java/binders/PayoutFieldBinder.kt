package binders

import fields.PayoutFieldValue

/** The payout form's fields by key; [bind] stores a field's value. */
class PayoutFieldBinder(val keys: List<String>) {
    val values = mutableMapOf<String, PayoutFieldValue>()

    fun bind(key: String, value: PayoutFieldValue) {
        values[key] = value
    }
}
