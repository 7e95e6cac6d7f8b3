/*
 * Wraps a caught exception so it can be passed along as an error value.
 */
package errors

class ExceptionError(val exception: Exception)
