/*
 * Gives callers the coroutine scope that an implementing object provides.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope

interface ScopeHolder {
    val scope: CoroutineScope
}
