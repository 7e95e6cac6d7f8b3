// Stand-in for a DiskLruCache (okhttp's, whose members are internal) under the name the code uses; n marks journal errors.
package v30;

public class f_2 {
    public boolean n;
}
