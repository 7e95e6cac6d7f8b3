/*
 * Declares ModalState, an empty class with no members or constructor parameters.
 */
package app.casino.modal

class ModalState
