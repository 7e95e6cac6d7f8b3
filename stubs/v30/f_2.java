// Stand-in for a DiskLruCache (okhttp's, whose members are internal) under its R8 name; n marks journal errors.
package v30;

public class f_2 {
    public boolean n;
}
