/*
 * Copies a list into a new ArrayList, keeping the element order.
 */
package app.common

fun <T> toArrayList(list: List<T>): ArrayList<T> = ArrayList(list)
