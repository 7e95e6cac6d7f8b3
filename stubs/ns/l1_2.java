// Stand-in for a shrunk class whose library is not known; only its type is used.
package ns;

public class l1_2 {
}
