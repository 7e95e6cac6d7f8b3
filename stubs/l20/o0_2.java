// Stand-in for a shrunk library class (several kotlin-reflect and Compose internals merged under one name); only its type is used so far.
package l20;

public class o0_2 {
}
