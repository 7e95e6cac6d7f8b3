package factories

/** Factories the graph builds over three objects; kind picks one of several (6, 14, 17, 25). */
class CompositeFactory(val first: Any?, val second: Any?, val third: Any?, val kind: Int)

class DefaultFactory(val kind: Int)
