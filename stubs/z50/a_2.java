// Stand-in for a Kodein DI key under the name the code uses.
package z50;

public class a_2 {
}
