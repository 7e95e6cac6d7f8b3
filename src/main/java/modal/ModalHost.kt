/*
 * An empty class with no members and no state.
 */
package modal

class ModalHost
