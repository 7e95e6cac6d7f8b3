// Stand-in for a Compose runtime type that is only passed along.
package s1

class h0_2
