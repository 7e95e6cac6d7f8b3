// Stand-in for a Kodein DI key under its R8 name.
package z50;

public class a_2 {
}
