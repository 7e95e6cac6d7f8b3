// Stand-in for the library value (of an unknown library) that a callbackFlow listener hands on.
package x9;

public class c_2 {
}
