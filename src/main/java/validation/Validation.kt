package validation

sealed class ValidationReason

data object RequiredField : ValidationReason()

data object FieldsNotMatching : ValidationReason()

data class ValidationError(val field: String, val reason: ValidationReason)

data class ValidationFailure(val errors: List<ValidationError>)
