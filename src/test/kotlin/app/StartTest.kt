/*
 * Runs the Start program in-process on CasinoActivity with a search, game pick and Demo step list,
 * capturing System.out. It then checks four printed sections: the screen after typing, the started
 * game activity, the search request and the page loaded after Demo.
 */
package app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun stepsDriveTheLobbyIntoADemoGame() {
        System.setProperty("activity", "be.evvaria.meridianbet.casino.CasinoActivity")
        System.setProperty("steps", "click:Search;type:gold;click:Gold Rush;click:Demo")
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out, true))
        try {
            Start().start()
        } finally {
            System.setOut(console)
            System.clearProperty("activity")
            System.clearProperty("steps")
        }
        val printed = out.toString()
        assertTrue(printed, "Gold Rush" in printed.substringAfter("== after type:gold\n").substringBefore("== after"))
        assertTrue(printed, "== started be.evvaria.meridianbet.casino.CasinoGameActivity" in printed)
        assertTrue(printed, "GET /casino/search?query=gold&categoryId=-1&page=0" in printed)
        assertTrue(printed, "[web] https://games.example/gold-rush?mode=FUN&currency=EUR" in printed.substringAfter("== after click:Demo"))
    }
}
