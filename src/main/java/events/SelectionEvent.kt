/*
 * Tells a listener what was selected, as a value of any type.
 */
package events

class SelectionEvent(val selection: Any?)
