/*
 * Password change input with the old password, the new one and the new one repeated.
 */
package be.evvaria.meridianbet.core.usecase.model

data class ChangePasswordValue(val oldPassword: String, val newPassword: String, val repeatedPassword: String)
