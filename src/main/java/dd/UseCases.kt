package dd

/** Use cases the graph builds for its view models (ProviderSwitch); where one class serves several, a trailing
 * int picks one. No line calls their members: each keeps what it was built with. */
class b_2(vararg val args: Any?)
class e_2(vararg val args: Any?)
class j_2(vararg val args: Any?)
class l_2(vararg val args: Any?)
class n_2(vararg val args: Any?)
class q_2(vararg val args: Any?)
class u_2(vararg val args: Any?)
class x_2(vararg val args: Any?)
