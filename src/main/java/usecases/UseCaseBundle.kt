package usecases

/** The use cases the graph bundles (the repositories, stores and helpers it was built with); R8 merged two shapes. */
class UseCaseBundle(vararg val parts: Any?)
