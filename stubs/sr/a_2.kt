// Stand-in for Crashlytics' settings under the name the code uses.
package sr

class a_2
