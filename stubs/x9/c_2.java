// Stand-in for the library value (unknown library, R8 name) that a callbackFlow listener hands on.
package x9;

public class c_2 {
}
