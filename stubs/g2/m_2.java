// Join: the Modifier companion (the empty Modifier) under the name the code uses.
package g2;

public final class m_2 {
    public static final androidx.compose.ui.Modifier d = androidx.compose.ui.Modifier.Companion;
}
