// Stand-in for Compose's StateObjectImpl (internal): b records a read of the given reader kind.
package d2;

public interface z_2 {
    void b(int readerKind);
}
