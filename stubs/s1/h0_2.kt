// Stand-in for a shrunk Compose runtime type that is only passed along.
package s1

class h0_2
