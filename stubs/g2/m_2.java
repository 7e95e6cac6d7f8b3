// Join: the Modifier companion (the empty Modifier) under its shrunk name.
package g2;

public final class m_2 {
    public static final androidx.compose.ui.Modifier d = androidx.compose.ui.Modifier.Companion;
}
