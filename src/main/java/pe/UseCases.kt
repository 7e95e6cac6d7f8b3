package pe

/** Use cases the graph builds for its view models (ProviderSwitch); where one class serves several, a trailing
 * int picks one. No line calls their members: each keeps what it was built with. */
class c_2(vararg val args: Any?)
class j_2(vararg val args: Any?)
class m_2(vararg val args: Any?)
class o_2(vararg val args: Any?)
