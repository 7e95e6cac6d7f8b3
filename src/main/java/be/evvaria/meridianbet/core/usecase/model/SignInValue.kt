/*
 * The credentials passed to sign-in: username and password.
 */
package be.evvaria.meridianbet.core.usecase.model

data class SignInValue(val username: String, val password: String)
