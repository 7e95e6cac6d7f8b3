// Stand-in for kotlinx.coroutines' SendChannel under the name the code uses (a callbackFlow producer).
package c30;

public interface c0_2 {
}
