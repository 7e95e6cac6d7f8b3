// Stand-in for ConstraintLayout's WidgetFrame under the name the code uses: pivot (d, e), rotations (f, g, h), translations
// (i, j), elevation (k), scale (l, m) and alpha (n); NaN means unset.
package n4

class l_2 {
    var d = Float.NaN
    var e = Float.NaN
    var f = Float.NaN
    var g = Float.NaN
    var h = Float.NaN
    var i = Float.NaN
    var j = Float.NaN
    var k = Float.NaN
    var l = Float.NaN
    var m = Float.NaN
    var n = Float.NaN
}
