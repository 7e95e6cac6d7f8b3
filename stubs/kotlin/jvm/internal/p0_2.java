// Join: the Reflection factory under its shrunk name (a.b: getOrCreateKotlinClass).
package kotlin.jvm.internal;

public final class p0_2 {
    public static final p0_2 a = new p0_2();

    public kotlin.reflect.KClass b(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
