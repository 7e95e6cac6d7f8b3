/*
 * Supplies Room with one of three write statements on the event and sport tables, chosen by kind.
 * These are a full update of an event row from an EventHeaderModel, a delete of a sport by id, or
 * a full update of a sport row from a SportModel. createQuery and bind switch on the same kind, so
 * bind must fill the placeholders of the matching query in column order, ending with the id of the
 * WHERE clause. Nullable values and the embedded bet radar and result groups become SQL NULL when
 * absent, and booleans are stored as 1 or 0.
 */
package app.room;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import be.evvaria.meridianbet.core.room.model.EventBetRadarModel;
import be.evvaria.meridianbet.core.room.model.EventHeaderModel;
import be.evvaria.meridianbet.core.room.model.EventResultModel;
import be.evvaria.meridianbet.core.room.model.SportModel;

import converters.ModelConverters;

import java.util.List;

import serialization.PeriodScoresConverter;

public final class EventSportUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    /**
     * 0 selects the event update, 1 the sport delete and any other value the sport update, in both
     * createQuery and bind.
     */
    public final int kind;

    public EventSportUpdateAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // 32 placeholders: 31 SET columns followed by the id in WHERE. OR ABORT makes
                // SQLite abort this statement on a constraint violation and back out its changes.
                return "UPDATE OR ABORT `event` SET `id` = ?,`sportId` = ?,`leagueId` = ?,`regionId` = ?,`code` = ?,`type` = ?,`sportLabel` = ?,`leagueLabel` = ?,`regionLabel` = ?,`periodDuration` = ?,`startTime` = ?,`homeTeam` = ?,`awayTeam` = ?,`orderBySportFilter` = ?,`offerType` = ?,`statisticsURL` = ?,`flags` = ?,`matchTime` = ?,`periodDescription` = ?,`favorite` = ?,`bet_radar_betRadarId` = ?,`bet_radar_locale` = ?,`bet_radar_type` = ?,`bet_radar_name` = ?,`bet_radar_isUnifiedOutright` = ?,`result_score` = ?,`result_periodScores` = ?,`result_redCards` = ?,`result_yellowCards` = ?,`result_corners` = ?,`result_servingIndex` = ? WHERE `id` = ?";
            case 1:
                return "DELETE FROM `sport` WHERE `id` = ?";
            default:
                // 12 placeholders: 11 SET columns, then the id in WHERE.
                return "UPDATE OR ABORT `sport` SET `id` = ?,`name` = ?,`eventCount` = ?,`liveOrderIndex` = ?,`standardOrderIndex` = ?,`showStandardSport` = ?,`standardActive` = ?,`liveActive` = ?,`onlyOutrightLive` = ?,`onlyOutrightStandard` = ?,`totalEventCount` = ? WHERE `id` = ?";
        }
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final void bind(SQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                EventHeaderModel eventHeaderModel = (EventHeaderModel) obj;
                // Indices are 1-based and must follow the column order of query 0; moving a column
                // in one place without the other shifts every later value.
                statement.bindLong(1, eventHeaderModel.getId());
                statement.bindLong(2, eventHeaderModel.getSportId());
                statement.bindLong(3, eventHeaderModel.getLeagueId());
                statement.bindLong(4, eventHeaderModel.getRegionId());
                statement.bindText(5, eventHeaderModel.getCode());
                statement.bindLong(6, eventHeaderModel.getType());
                statement.bindText(7, eventHeaderModel.getSportLabel());
                statement.bindText(8, eventHeaderModel.getLeagueLabel());
                statement.bindText(9, eventHeaderModel.getRegionLabel());
                String periodDuration = eventHeaderModel.getPeriodDuration();
                // Nullable text goes through a null check and binds NULL; the other getters are
                // bound directly.
                if (periodDuration == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, periodDuration);
                }
                statement.bindLong(11, eventHeaderModel.getStartTime());
                statement.bindText(12, eventHeaderModel.getHomeTeam());
                statement.bindText(13, eventHeaderModel.getAwayTeam());
                statement.bindLong(14, eventHeaderModel.getOrderBySportFilter());
                statement.bindText(15, eventHeaderModel.getOfferType());
                String statisticsURL = eventHeaderModel.getStatisticsURL();
                if (statisticsURL == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, statisticsURL);
                }
                // Flags are stored as text produced by ModelConverters.flagsToString; a null
                // result binds NULL.
                String flags = ModelConverters.flagsToString(eventHeaderModel.getFlags());
                if (flags == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, flags);
                }
                String matchTime = eventHeaderModel.getMatchTime();
                if (matchTime == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, matchTime);
                }
                String periodDescription = eventHeaderModel.getPeriodDescription();
                if (periodDescription == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, periodDescription);
                }
                // Booleans are written as 1 or 0.
                statement.bindLong(20, eventHeaderModel.getFavorite() ? 1L : 0L);
                EventBetRadarModel betRadar = eventHeaderModel.getBetRadar();
                // The five bet_radar_ columns come from one embedded object. Without it,
                // placeholders 21 to 25 are all NULL; with it, they are filled from its getters.
                if (betRadar != null) {
                    statement.bindLong(21, betRadar.getBetRadarId());
                    statement.bindText(22, betRadar.getLocale());
                    statement.bindText(23, betRadar.getType());
                    statement.bindText(24, betRadar.getName());
                    statement.bindLong(25, betRadar.isUnifiedOutright() ? 1L : 0L);
                } else {
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                }
                EventResultModel results = eventHeaderModel.getResults();
                // The same rule covers the six result_ columns, placeholders 26 to 31. Inside a
                // present result, each list is converted on its own and may still bind NULL.
                if (results != null) {
                    String score = ModelConverters.listToString(results.getScore());
                    if (score == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindText(26, score);
                    }
                    List<List<Integer>> periodScores = results.getPeriodScores();
                    // The period score converter is skipped for a null list, which then binds
                    // NULL.
                    String periodScoresText = periodScores != null ? PeriodScoresConverter.toText(periodScores) : null;
                    if (periodScoresText == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindText(27, periodScoresText);
                    }
                    String redCards = ModelConverters.listToString(results.getRedCards());
                    if (redCards == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindText(28, redCards);
                    }
                    String yellowCards = ModelConverters.listToString(results.getYellowCards());
                    if (yellowCards == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindText(29, yellowCards);
                    }
                    String corners = ModelConverters.listToString(results.getCorners());
                    if (corners == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindText(30, corners);
                    }
                    Integer servingIndex = results.getServingIndex();
                    if (servingIndex == null) {
                        statement.bindNull(31);
                    } else {
                        // servingIndex is unboxed and widened to long; a null index binds NULL.
                        statement.bindLong(31, servingIndex.intValue());
                    }
                } else {
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                }
                // Placeholder 32 binds the same id as placeholder 1, so the row is matched and
                // rewritten under its own key: an event with id 7 runs SET id = 7 ... WHERE id =
                // 7.
                statement.bindLong(32, eventHeaderModel.getId());
                return;
            case 1:
                // The delete needs only the sport id.
                statement.bindLong(1, ((SportModel) obj).getId());
                return;
            default:
                SportModel sportModel = (SportModel) obj;
                statement.bindLong(1, sportModel.getId());
                statement.bindText(2, sportModel.getName());
                statement.bindLong(3, sportModel.getEventCount());
                statement.bindLong(4, sportModel.getLiveOrderIndex());
                statement.bindLong(5, sportModel.getStandardOrderIndex());
                // Five boolean flags follow as 1 or 0, then the total event count.
                statement.bindLong(6, sportModel.getShowStandardSport() ? 1L : 0L);
                statement.bindLong(7, sportModel.getStandardActive() ? 1L : 0L);
                statement.bindLong(8, sportModel.getLiveActive() ? 1L : 0L);
                statement.bindLong(9, sportModel.getOnlyOutrightLive() ? 1L : 0L);
                statement.bindLong(10, sportModel.getOnlyOutrightStandard() ? 1L : 0L);
                statement.bindLong(11, sportModel.getTotalEventCount());
                // Placeholder 12 repeats the id for the WHERE clause.
                statement.bindLong(12, sportModel.getId());
                return;
        }
    }

    /**
     * Always builds the event update adapter with kind 0; the EventDao argument is not kept.
     */
    public EventSportUpdateAdapter(EventDao eventDao) {
        super();
        this.kind = 0;
    }
}
