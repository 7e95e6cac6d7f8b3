// Stand-ins for kotlin-reflect's runtime class (b_2: a = the Java class) and annotation source (a_2) under the names the code uses.
package b10

class b_2(@JvmField val a: Class<*>)

class a_2(val annotation: Annotation)
