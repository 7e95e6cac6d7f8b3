// Stand-in for a class whose library is not known; only its type is used.
package ns;

public class l1_2 {
}
