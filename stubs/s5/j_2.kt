// Stand-in for DataStore's SharedPreferencesMigration statics under the name the code uses: a is MIGRATE_ALL_KEYS.
package s5

object j_2 {
    @JvmField
    val a: Set<String> = LinkedHashSet()
}
