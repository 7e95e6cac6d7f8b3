// Join: the Reflection factory under the name the code uses (a.b: getOrCreateKotlinClass).
package kotlin.jvm.internal;

public final class p0_2 {
    public static final p0_2 a = new p0_2();

    public kotlin.reflect.KClass b(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
