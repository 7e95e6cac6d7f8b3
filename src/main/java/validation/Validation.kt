package validation

sealed class ValidationReason

object RequiredField : ValidationReason()

object FieldsNotMatching : ValidationReason()

data class ValidationError(val field: String, val reason: ValidationReason)

data class ValidationFailure(val errors: List<ValidationError>)
