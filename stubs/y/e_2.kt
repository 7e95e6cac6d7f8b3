// Stand-in for kotlin-reflect's annotation processing statics under the name the code uses: I reports a member's annotation to
// its visitor; J would visit an annotation's arguments.
package y

import com.google.firebase.messaging.u_2

object e_2 {
    @JvmStatic
    fun I(visitor: u_2, annotation: Annotation) = visitor.add(c10.c_2.a(annotation.annotationClass.java))

    @JvmStatic
    fun J(visitor: Any, annotation: Annotation, type: Class<*>) {}
}
