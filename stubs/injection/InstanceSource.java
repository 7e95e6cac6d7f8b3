// Join: the graph's source of one object, javax.inject's Provider under the name the component uses.
package injection;

public interface InstanceSource extends javax.inject.Provider<Object> {
}
