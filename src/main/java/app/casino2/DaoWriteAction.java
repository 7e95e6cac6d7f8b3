/*
 * Packs many small database and view tasks into one Function1, choosing its behaviour by an
 * integer kind fixed at construction, with owner and value as the two captured operands. Kind 0
 * attaches a keyboard visibility listener to a view. Kinds 1 to 28 hand a captured model or list
 * to a Room DAO insert adapter on the connection passed to invoke. Any other kind treats owner as
 * a primary key and value as a PromoHeaderDao and reads one promo header row. Inserts that produce
 * ids return them; the rest fall through to return Unit.
 */
package app.casino2;

import kotlin.Unit;
import android.view.View;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.converters.Converters;
import app.effect.ListenerHandle;
import app.room.AnalyticsDao;
import app.room.BankConfigurationDao;
import app.room.BonusDao;
import app.room.CasinoGameDao;
import app.room.CasinoPromotionProgressDao;
import app.room.CasinoProviderDao;
import app.room.CasinoTagDao;
import app.room.FavoriteTournamentDao;
import app.room.FavouriteGameDao;
import app.room.GameDao;
import app.room.InitialConfigurationDao;
import app.room.LeagueDao;
import app.room.LimitConfigurationDao;
import app.room.LobbyDao;
import app.room.MissionPointsDao;
import app.room.MyAccountDao;
import app.room.OffersDao;
import app.room.OracleAnalyticsDao;
import app.room.PromoHeaderDao;
import app.room.PromotionDao;
import app.room.ProviderConfigDao;
import app.room.RecentGameDao;
import app.room.RegionDao;
import app.room.SportsDao;
import app.room.TicketDao;
import app.room.TimelineDao;
import app.room.TournamentDao;
import app.room.TournamentResultDao;

import be.evvaria.meridianbet.core.room.model.AnalyticsModel;
import be.evvaria.meridianbet.core.room.model.BankConfigurationModel;
import be.evvaria.meridianbet.core.room.model.CasinoPromotionProgressModel;
import be.evvaria.meridianbet.core.room.model.InitialConfigurationModel;
import be.evvaria.meridianbet.core.room.model.LimitConfigurationModel;
import be.evvaria.meridianbet.core.room.model.MissionPointsModel;
import be.evvaria.meridianbet.core.room.model.MyAccountModel;
import be.evvaria.meridianbet.core.room.model.OracleDepositAnalyticsModel;
import be.evvaria.meridianbet.core.room.model.OracleTicketAnalyticsModel;
import be.evvaria.meridianbet.core.room.model.PromoHeaderRoom;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class DaoWriteAction implements Function1 {
    /**
     * Selects the switch branch in invoke and so decides what owner and value must hold: for
     * example a DAO and a list for kind 3, but a String key and a PromoHeaderDao for the default
     * branch.
     */
    public final int kind;
    /**
     * Usually the DAO whose adapter is used; a View for kind 0 and the primary key String for the
     * default branch. A mismatch with kind surfaces as a ClassCastException in invoke.
     */
    public final Object owner;
    /**
     * The payload: a list or single model to insert, the MutableState for kind 0, or the
     * PromoHeaderDao for the default branch.
     */
    public final Object value;

    public DaoWriteAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.value = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 ignores the argument; every other branch casts it to the SQLiteConnection the
        // statement runs on, so callers must pass an open connection for those kinds.
        switch (this.kind) {
            case 0:
                View view = (View) this.owner;
                MutableState loadingState = (MutableState) this.value;
                // The listener writes Opened or Closed into the captured state on every global
                // layout pass of the view's tree.
                KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(view, loadingState);
                view.getViewTreeObserver().addOnGlobalLayoutListener(keyboardVisibilityListener);
                // Unlike the other branches, returns a ListenerHandle built with kind 7 from the
                // view and the same listener instance that was just registered.
                return new ListenerHandle(7, view, keyboardVisibilityListener);
            case 1:
                ((BonusDao) this.owner).insertAdapter.insert((SQLiteConnection) obj, (List) this.value);
                // Batch inserts whose adapter returns nothing break out of the switch and reach
                // the shared return of Unit at the end.
                break;
            case 2:
                // Single-model inserts return the row id from insertAndReturnId directly; list
                // inserts such as kinds 7, 10 or 18 return the id list from insertAndReturnIdsList
                // instead.
                return ((AnalyticsDao) this.owner).insertAdapter.insertAndReturnId((SQLiteConnection) obj, (AnalyticsModel) this.value);
            case 3:
                ((CasinoGameDao) this.owner).insertAdapter.insert((SQLiteConnection) obj, (List) this.value);
                break;
            case 4:
                return ((BankConfigurationDao) this.owner).insertAdapter.insertAndReturnId((SQLiteConnection) obj, (BankConfigurationModel) this.value);
            case 5:
                ((CasinoProviderDao) this.owner).insertAdapter.insert((SQLiteConnection) obj, (List) this.value);
                break;
            case 6:
                ((CasinoTagDao) this.owner).insertAdapter.insert((SQLiteConnection) obj, (List) this.value);
                break;
            case 7:
                return ((FavoriteTournamentDao) this.owner).insertAdapter.insertAndReturnIdsList((SQLiteConnection) obj, (List) this.value);
            case 8:
                // This kind casts value to ArrayList, so a list of another type fails here even
                // though the other list kinds accept any List.
                return ((FavouriteGameDao) this.owner).insertAdapter.insertAndReturnIdsList((SQLiteConnection) obj, (ArrayList) this.value);
            case 9:
                return ((CasinoPromotionProgressDao) this.owner).insertAdapter.insertAndReturnId((SQLiteConnection) obj, (CasinoPromotionProgressModel) this.value);
            case 10:
                return ((GameDao) this.owner).insertAdapter.insertAndReturnIdsList((SQLiteConnection) obj, (List) this.value);
            case 11:
                return ((LeagueDao) this.owner).insertAdapter.insertAndReturnIdsList((SQLiteConnection) obj, (List) this.value);
            case 12:
                return ((LobbyDao) this.owner).insertAdapter.insertAndReturnIdsList((SQLiteConnection) obj, (List) this.value);
            case 13:
                ((OffersDao) this.owner).insertAdapter.insert((SQLiteConnection) obj, (List) this.value);
                break;
            case 14:
                ((PromotionDao) this.owner).insertAdapter.insert((SQLiteConnection) obj, (List) this.value);
                break;
            case 15:
                ((ProviderConfigDao) this.owner).insertAdapter.insert((SQLiteConnection) obj, (List) this.value);
                break;
            case 16:
                ((RecentGameDao) this.owner).insertAdapter.insert((SQLiteConnection) obj, (List) this.value);
                break;
            case 17:
                ((InitialConfigurationDao) this.owner).insertAdapter.insert((SQLiteConnection) obj, (InitialConfigurationModel) this.value);
                break;
            case 18:
                return ((RegionDao) this.owner).insertAdapter.insertAndReturnIdsList((SQLiteConnection) obj, (List) this.value);
            case 19:
                return ((SportsDao) this.owner).insertAdapter.insertAndReturnIdsList((SQLiteConnection) obj, (List) this.value);
            case 20:
                return ((TicketDao) this.owner).insertAdapter.insertAndReturnIdsList((SQLiteConnection) obj, (List) this.value);
            case 21:
                return ((LimitConfigurationDao) this.owner).insertAdapter.insertAndReturnId((SQLiteConnection) obj, (LimitConfigurationModel) this.value);
            case 22:
                ((TimelineDao) this.owner).insertAdapter.insert((SQLiteConnection) obj, (List) this.value);
                break;
            case 23:
                ((MissionPointsDao) this.owner).insertAdapter.insert((SQLiteConnection) obj, (MissionPointsModel) this.value);
                break;
            case 24:
                ((MyAccountDao) this.owner).insertAdapter.insert((SQLiteConnection) obj, (MyAccountModel) this.value);
                break;
            case 25:
                ((TournamentDao) this.owner).insertAdapter.insert((SQLiteConnection) obj, (List) this.value);
                break;
            case 26:
                ((TournamentResultDao) this.owner).insertAdapter.insert((SQLiteConnection) obj, (List) this.value);
                break;
            case 27:
                // Kinds 27 and 28 share the OracleAnalyticsDao owner but use different adapters:
                // the ticket model goes through insertAdapter, the deposit model through
                // depositInsertAdapter.
                return ((OracleAnalyticsDao) this.owner).insertAdapter.insertAndReturnId((SQLiteConnection) obj, (OracleTicketAnalyticsModel) this.value);
            case 28:
                return ((OracleAnalyticsDao) this.owner).depositInsertAdapter.insertAndReturnId((SQLiteConnection) obj, (OracleDepositAnalyticsModel) this.value);
            default:
                // Reads the promo header stored under the given primary key, or null if there is none.
                SQLiteConnection connection = (SQLiteConnection) obj;
                String key = (String) this.owner;
                PromoHeaderDao promoHeaderDao = (PromoHeaderDao) this.value;
                SQLiteStatement statement = connection.prepare("SELECT * FROM promo_header WHERE primaryKey = ?");
                // Everything after prepare sits in this try, so the finally below closes the
                // statement on every path, including the exceptions thrown for missing dates.
                try {
                    // Parameter indices start at 1, matching the single ? placeholder.
                    statement.bindText(1, key);
                    // Column positions are looked up by name before stepping, so a result missing
                    // any of these columns throws instead of reading a wrong column.
                    int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "primaryKey");
                    int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "revision");
                    int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startDate");
                    int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endDate");
                    int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                    int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "subtitleUp");
                    int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "subtitleDown");
                    int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imageUrl");
                    int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "matchIds");
                    int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "regionId");
                    int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sportId");
                    int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sectionId");
                    int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "leagueIds");
                    int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "linkId");
                    int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventGame");
                    int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventGroup");
                    int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "locale");
                    int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "src");
                    int columnIndex20 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int columnIndex21 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "moduleId");
                    int columnIndex22 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "clientId");
                    int columnIndex23 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productId");
                    int columnIndex24 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "provider");
                    int columnIndex25 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tableId");
                    // Stays null when the key matches no row, and that null is what this branch
                    // returns.
                    PromoHeaderRoom promoHeaderRoom = null;
                    // Only the first row is read, even if more rows match the key.
                    if (statement.step()) {
                        String primaryKey = statement.getText(columnIndex);
                        int id = (int) statement.getLong(columnIndex2);
                        String revision = statement.getText(columnIndex3);
                        // A NULL startDate becomes a null Long and then a null Date, which the
                        // check below turns into an IllegalStateException; a stored value of 1000
                        // becomes a Date one second after the epoch.
                        Long startDateMillis = statement.isNull(columnIndex4) ? null : Long.valueOf(statement.getLong(columnIndex4));
                        Converters converters = promoHeaderDao.converters;
                        Date startDate = startDateMillis == null ? null : new Date(startDateMillis.longValue());
                        if (startDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // endDate follows the same rule: the row is rejected rather than built
                        // with a missing end date.
                        Long endDateMillis = statement.isNull(columnIndex5) ? null : Long.valueOf(statement.getLong(columnIndex5));
                        Date endDate = endDateMillis == null ? null : new Date(endDateMillis.longValue());
                        if (endDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // id, regionId, sportId and src are read as long and narrowed to int, so
                        // values outside the int range wrap. tableId is the only column mapped to
                        // null when NULL; the other text columns go straight from getText.
                        promoHeaderRoom = new PromoHeaderRoom(primaryKey, id, revision, startDate, endDate, statement.getText(columnIndex6), statement.getText(columnIndex7), statement.getText(columnIndex8), statement.getText(columnIndex9), statement.getText(columnIndex10), (int) statement.getLong(columnIndex11), (int) statement.getLong(columnIndex12), statement.getText(columnIndex13), statement.getText(columnIndex14), statement.getText(columnIndex15), statement.getText(columnIndex16), statement.getText(columnIndex17), statement.getText(columnIndex18), (int) statement.getLong(columnIndex19), statement.getText(columnIndex20), statement.getText(columnIndex21), statement.getText(columnIndex22), statement.getText(columnIndex23), statement.getText(columnIndex24), statement.isNull(columnIndex25) ? null : statement.getText(columnIndex25));
                    }
                    return promoHeaderRoom;
                } finally {
                    // Runs after the return value is computed and also when an exception is
                    // thrown, so the statement never stays open.
                    statement.close();
                }
        }
        // Reached only by the insert kinds that break out of the switch; all other branches return
        // earlier.
        return Unit.INSTANCE;
    }
}
