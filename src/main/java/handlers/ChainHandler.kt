package handlers

import contracts.UserRepository

/** A handler over the user repository that passes on to next (another handler or a factory). */
class ChainHandler(val kind: Int, val users: UserRepository, val next: Any)
