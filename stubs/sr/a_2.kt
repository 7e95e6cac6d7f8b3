// Stand-in for Crashlytics' settings under a shrunk name.
package sr

class a_2
