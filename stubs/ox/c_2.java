// Join: javax.inject.Provider under the name the code uses.
package ox;

public interface c_2 extends javax.inject.Provider<Object> {
}
