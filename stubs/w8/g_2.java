// Stand-in for navigation-fragment's FragmentNavigator (that library isn't in the build).
package w8;

public class g_2 {
}
