/*
 * Turns a SQLiteConnection into a list of models, one per row of a table. rows prepares SELECT *
 * on the table, steps the statement until it has no more rows, and maps each row in turn. The use
 * block closes the statement even when mapping throws. long reads a column by name, so a missing
 * column throws instead of reading the wrong index. QueryMapper and StaticQueryMapper pick the
 * table from their kind.
 */
package room

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.room.BankConfigurationDao
import app.room.NotificationDao
import app.room.RegisterConfigurationInserter
import be.evvaria.meridianbet.core.room.model.BankConfigurationModel
import be.evvaria.meridianbet.core.room.model.CasinoSectionModel
import be.evvaria.meridianbet.core.room.model.MissionPointsModel
import be.evvaria.meridianbet.core.room.model.MyAccountModel
import be.evvaria.meridianbet.core.room.model.NotificationModel
import be.evvaria.meridianbet.core.room.model.PaymentCountModel
import be.evvaria.meridianbet.core.room.model.RegisterConfigurationModel
import be.evvaria.meridianbet.core.room.model.SportModel

// The queries of the watched tables, run by Room on a connection each time their table changes: every row, as models.

private fun <T> SQLiteConnection.rows(table: String, map: (SQLiteStatement) -> T): List<T> =
    prepare("SELECT * FROM $table").use { statement -> buildList { while (statement.step()) add(map(statement)) } }

/**
 * Looks the column up by name on every call, so column order in the table does not matter.
 */
private fun SQLiteStatement.long(column: String) = getLong(getColumnIndexOrThrow(this, column))

/** Kind 5: casino_sections; 19: mission_points; 23: my_account. */
class QueryMapper(private val kind: Int) : (SQLiteConnection) -> List<Any> {
    // Any kind other than 5 or 19 falls to the else branch. Kind 23, for example, reads
    // my_account.
    override fun invoke(connection: SQLiteConnection): List<Any> = when (kind) {
        5 -> connection.rows("casino_sections") { CasinoSectionModel(it.long("id")) }
        19 -> connection.rows("mission_points") { MissionPointsModel(it.long("id")) }
        else -> connection.rows("my_account") { MyAccountModel(it.long("id")) }
    }
}

/** Kind 2: payment_count; 7: sport. */
class StaticQueryMapper(private val kind: Int) : (SQLiteConnection) -> List<Any> {
    /**
     * Any kind other than 2 reads the sport table, including kind 7.
     */
    override fun invoke(connection: SQLiteConnection): List<Any> = if (kind == 2) {
        connection.rows("payment_count") { PaymentCountModel(it.long("id")) }
    } else connection.rows("sport") {
        // SQLite has no boolean type, so each flag is an integer column: any nonzero value gives
        // true and 0 gives false. The counts and order indexes are read as Long and narrowed with
        // toInt.
        SportModel(
            it.long("id"), it.getText(getColumnIndexOrThrow(it, "name")), it.long("eventCount").toInt(), it.long("liveOrderIndex").toInt(),
            it.long("standardOrderIndex").toInt(), it.long("showStandardSport") != 0L, it.long("standardActive") != 0L,
            it.long("liveActive") != 0L, it.long("onlyOutrightLive") != 0L, it.long("onlyOutrightStandard") != 0L,
            it.long("totalEventCount").toInt(),
        )
    }
}

class BankConfigurationQuery(val dao: BankConfigurationDao, val kind: Int) : (SQLiteConnection) -> List<Any> {
    /**
     * Reads every row of bank_configuration, building each model from its id column alone.
     */
    override fun invoke(connection: SQLiteConnection): List<Any> = connection.rows("bank_configuration") { BankConfigurationModel(it.long("id")) }
}

class NotificationQuery(val dao: NotificationDao, val kind: Int) : (SQLiteConnection) -> List<Any> {
    /**
     * Reads every notification row into a NotificationModel built from its id.
     */
    override fun invoke(connection: SQLiteConnection): List<Any> = connection.rows("notification") { NotificationModel(it.long("id")) }
}

class RegistrationConfigurationQuery(val dao: RegisterConfigurationInserter, val kind: Int) : (SQLiteConnection) -> List<Any> {
    /**
     * Reads each registration_configuration row into a model built from the id column.
     */
    override fun invoke(connection: SQLiteConnection): List<Any> =
        connection.rows("registration_configuration") { RegisterConfigurationModel(it.long("id")) }
}
