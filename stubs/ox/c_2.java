// Join: javax.inject.Provider under its shrunk name.
package ox;

public interface c_2 extends javax.inject.Provider<Object> {
}
