// Stand-in for media3's AudioAttributes under the name the code uses (its default values only).
package l6

class c_2
