package factories

/** Factories the graph builds over three objects; R8 merged several under kind (6, 14, 17, 25). */
class CompositeFactory(val first: Any?, val second: Any?, val third: Any?, val kind: Int)

class DefaultFactory(val kind: Int)
