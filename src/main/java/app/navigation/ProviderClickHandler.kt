/*
 * A one-method callback given the clicked item, untyped and possibly null.
 */
package app.navigation

fun interface ProviderClickHandler {
    fun onClick(item: Any?)
}
