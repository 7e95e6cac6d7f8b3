// Stand-in for media3's AudioAttributes under a shrunk name (its default values only).
package l6

class c_2
