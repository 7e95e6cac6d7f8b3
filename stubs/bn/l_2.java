// Stand-in for a DiskLruCache.Editor under the name the code uses: f() detaches it from its entry after a failed write.
package bn;

public class l_2 {
    public boolean detached;

    public void f() {
        detached = true;
    }
}
