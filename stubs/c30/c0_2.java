// Stand-in for kotlinx.coroutines' SendChannel under its R8 name (a callbackFlow producer).
package c30;

public interface c0_2 {
}
