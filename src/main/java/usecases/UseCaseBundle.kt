package usecases

/** The use cases the graph bundles (the repositories, stores and helpers it was built with); it comes in two shapes. */
class UseCaseBundle(vararg val parts: Any?)
