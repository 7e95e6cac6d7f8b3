/*
 * An empty class: it holds no state and has no members.
 */
package screen

class CasinoScreenState
