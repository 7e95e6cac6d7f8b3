// Stand-in for the image loader's DiskLruCache (its library isn't in the build): only the journal-error flag n.
package zl;

public class d_2 {
    public boolean n;
}
