/*
 * Routes one untyped callback to a behaviour picked by an integer kind, casting the stored target
 * and the incoming value to the types that kind expects. Kinds 4 to 11 take an SQLite connection
 * as the value and read a table into model objects; kind 7 delegates its read, and each of the
 * others prepares its own statement and closes it in a finally block. Most remaining kinds push
 * the value into a widget, dialog, fragment, coroutine-related object or set, then return Unit.
 * Nothing is kept between calls: the target and kind are fixed at construction and any lasting
 * state lives in the target. Every kind outside 0 to 28 reaches the last branch, which rebuilds a
 * request and hands it to the target.
 */
package app.callbacks

import android.widget.TextView
import androidx.collection.MutableScatterSet
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.viewpager2.widget.ViewPager2
import be.evvaria.meridianbet.core.api.dto.response.Image
import be.evvaria.meridianbet.core.modelui.AutocompleteUI
import be.evvaria.meridianbet.core.modelui.MyAccountUI
import be.evvaria.meridianbet.core.modelui.SportUI
import be.evvaria.meridianbet.core.modelui.UniversalAutocompleteUI
import be.evvaria.meridianbet.core.room.model.AccountNavigationItemModel
import be.evvaria.meridianbet.core.room.model.BalanceLimitsModel
import be.evvaria.meridianbet.core.room.model.CasinoGameModel
import be.evvaria.meridianbet.core.room.model.DurationConfigurationModel
import be.evvaria.meridianbet.core.room.model.HomeCasinoGameModel
import be.evvaria.meridianbet.core.room.model.LimitConfigurationModel
import be.evvaria.meridianbet.core.room.model.LuckySixResultModel
import be.evvaria.meridianbet.core.room.model.PauseDurationConfigurationModel
import be.evvaria.meridianbet.core.room.model.VirtualGamesModel
import be.evvaria.meridianbet.core.room.model.VirtualRacingResultsModel
import be.evvaria.meridianbet.shared.ui.view.match.stream.widget.GameStreamViewPagerWidget
import be.evvaria.meridianbet.shared.ui.view.widget.earlypayout.HomeEarlyPayoutWidget
import be.evvaria.meridianbet.shared.ui.view.widget.event.EarlyPayoutInfoWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.CommonEditText
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.DefaultAutocompleteTextViewWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.DefaultEditTextWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.DefaultPasswordWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.PaymentAmountRowWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.UniversalAutocompleteInputWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.UniversalAutocompleteWidget
import binders.PayoutFieldBinder
import com.google.gson.Gson
import countdown.CountdownDialog
import d2.z_2
import events.EarlyPayoutDispatcher
import events.EarlyPayoutEvent
import events.EarlyPayoutInfo
import fields.PayoutFieldValue
import formevents.TextInputEvent
import formevents.ValidationEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pager.PagerWidget
import app.dispatch2.PayoutInfoUtils
import room.AccountNavigationItemDao
import room.CasinoGamesDao
import app.room.ConverterHolder
import app.room.DispatchLambda
import room.HomeCasinoGamesDao
import app.room.InitialConfigurationDao
import app.room.LimitConfigurationDao
import room.LuckySixResultDao
import room.VirtualRacingResultsDao
import s1.t1_2
import s1.w1_2
import s1.w_2
import search.AutocompleteSelector
import search.SearchQueryInput
import selection.SelectionDialog
import selection.SelectionItem
import tabs.TabsFragment
import u3.e_2
import u3.r_2
import w6.NumberText
import widgetevents.PaymentAmountEvent
import widgetevents.QueryChangedEvent

/**
 * Single-argument function object whose behaviour is fixed by the pair given at construction:
 * target is the receiver every branch casts to its own type, and kind selects the branch. A target
 * whose type does not match its kind fails at the first cast inside invoke, with a
 * ClassCastException, not at construction. A null value sent to a branch that casts to a non-null
 * type fails the same way. Only kinds 14, 15, 27, 28 and the last branch take a nullable value.
 */
class CallbackDispatcher(

    val target: Any,
    val kind: Int,

) : (Any?) -> Any? {

    /**
     * Returns whatever the chosen branch yields as its last expression. For kinds 4 to 6 and 9 to
     * 11 that is a list with one model per row, kind 8 gives one model or null, and the last
     * branch gives the d member of the target's answer. Every other branch ends on Unit so that
     * the when expression still has a value of type Any?.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Forwards only the sport's id to the widget's onSportSelected listener, not the
            // SportUI object itself; a widget with no listener set makes this a no-op.
            0 -> {
                val widget = target as HomeEarlyPayoutWidget
                val sport = value as SportUI
                widget.onSportSelected?.invoke(sport.id)

                Unit
            }

            // Wraps the raw string in an EarlyPayoutEvent before handing it on; onEvent is called
            // without a null check, so the dispatcher must hold a listener.
            1 -> {
                val dispatcher = target as EarlyPayoutDispatcher
                dispatcher.onEvent.invoke(EarlyPayoutEvent(value as String))

                Unit
            }

            // Passes the EarlyPayoutInfo unchanged to onInfoChanged when that listener is set,
            // otherwise does nothing.
            2 -> {
                val widget = target as EarlyPayoutInfoWidget
                val info = value as EarlyPayoutInfo
                widget.onInfoChanged?.invoke(info)

                Unit
            }

            // Binds the value under the binder's last key, so keys must hold at least one entry:
            // last() on an empty collection throws NoSuchElementException. With keys ["a", "b"],
            // the value is bound under "b".
            3 -> {
                val widget = target as PayoutFieldBinder
                val fieldValue = value as PayoutFieldValue
                widget.bind(widget.keys.last(), fieldValue)

                Unit
            }

            // Reads every account navigation row through the connection given as the value; the
            // statement is prepared before the try, so a preparation failure leaves nothing to
            // close.
            4 -> {
                val dao = target as AccountNavigationItemDao
                val _connection = value as SQLiteConnection
                // Ascending order by orderItem is the only ordering here, so rows with equal
                // orderItem come back in whatever order SQLite yields them.
                val _sql: String = "SELECT * FROM account_navigation_item order by orderItem"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Column positions are looked up once by name before stepping, so a missing
                    // column throws before any row is read rather than part way through the list.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
                    val _columnIndexOfImageSvg: Int = getColumnIndexOrThrow(_stmt, "imageSvg")
                    val _columnIndexOfImagePdf: Int = getColumnIndexOrThrow(_stmt, "imagePdf")
                    val _columnIndexOfIsTab: Int = getColumnIndexOrThrow(_stmt, "isTab")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfInternalUrl: Int = getColumnIndexOrThrow(_stmt, "internalUrl")
                    val _columnIndexOfExternalUrl: Int = getColumnIndexOrThrow(_stmt, "externalUrl")
                    val _columnIndexOfFlags: Int = getColumnIndexOrThrow(_stmt, "flags")
                    val _columnIndexOfOrderItem: Int = getColumnIndexOrThrow(_stmt, "orderItem")
                    val _result: MutableList<AccountNavigationItemModel> = mutableListOf()
                    // step() moves to the next row and returns false after the last one, so an
                    // empty table gives an empty list rather than null.
                    while (_stmt.step()) {
                        val _item: AccountNavigationItemModel
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpCaption: String
                        _tmpCaption = _stmt.getText(_columnIndexOfCaption)
                        val _tmpImageSvg: String
                        _tmpImageSvg = _stmt.getText(_columnIndexOfImageSvg)
                        val _tmpImagePdf: String
                        _tmpImagePdf = _stmt.getText(_columnIndexOfImagePdf)
                        val _tmpIsTab: Boolean
                        val _tmp: Int
                        // SQLite has no boolean type, so isTab is stored as an integer and any
                        // non-zero value maps to true: 1 gives true and 0 gives false. The
                        // conversion goes through toInt() first, which keeps only the low 32 bits,
                        // so a stored 4294967296 becomes 0 and reads as false.
                        _tmp = _stmt.getLong(_columnIndexOfIsTab).toInt()
                        _tmpIsTab = _tmp != 0
                        val _tmpType: String
                        _tmpType = _stmt.getText(_columnIndexOfType)
                        // internalUrl and externalUrl are the only nullable text columns in this
                        // table, so only they are checked with isNull; the other text columns are
                        // read directly.
                        val _tmpInternalUrl: String?
                        if (_stmt.isNull(_columnIndexOfInternalUrl)) {
                            _tmpInternalUrl = null
                        } else {
                            _tmpInternalUrl = _stmt.getText(_columnIndexOfInternalUrl)
                        }
                        val _tmpExternalUrl: String?
                        if (_stmt.isNull(_columnIndexOfExternalUrl)) {
                            _tmpExternalUrl = null
                        } else {
                            _tmpExternalUrl = _stmt.getText(_columnIndexOfExternalUrl)
                        }
                        val _tmpFlags: List<String>
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfFlags)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfFlags)
                        }
                        // flags is stored as a single text value and turned into a list by the
                        // DAO's converter; a NULL column is passed on as null so the converter
                        // decides what an absent value becomes.
                        val _tmp_2: List<String>? = dao.converters.toStringList(_tmp_1)
                        // The model requires a non-null list, so a null converter result stops the
                        // whole read with IllegalStateException from error(); the finally block
                        // still closes the statement and the partial list is discarded.
                        if (_tmp_2 == null) {
                            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                        } else {
                            _tmpFlags = _tmp_2
                        }
                        val _tmpOrderItem: Int
                        _tmpOrderItem = _stmt.getLong(_columnIndexOfOrderItem).toInt()
                        // Arguments are passed by position, so their order must match the
                        // AccountNavigationItemModel constructor exactly; a reordering of two
                        // String parameters would compile and silently swap values.
                        _item = AccountNavigationItemModel(_tmpId,_tmpCaption,_tmpImageSvg,_tmpImagePdf,_tmpIsTab,_tmpType,_tmpInternalUrl,_tmpExternalUrl,_tmpFlags,_tmpOrderItem)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Closing in finally releases the statement whether the loop ends normally or
                    // an error() or cast throws inside it.
                    _stmt.close()
                }
            }

            // Loads every casino game row with no ORDER BY, so callers get rows in SQLite's own
            // order; most columns are nullable, which is why this branch checks isNull far more
            // often than the home table branch.
            5 -> {
                val dao = target as CasinoGamesDao
                val _connection = value as SQLiteConnection
                val _sql: String = "SELECT * FROM casino_games"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfSlugUrl: Int = getColumnIndexOrThrow(_stmt, "slugUrl")
                    val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
                    val _columnIndexOfFavourite: Int = getColumnIndexOrThrow(_stmt, "favourite")
                    val _columnIndexOfMinBet: Int = getColumnIndexOrThrow(_stmt, "minBet")
                    val _columnIndexOfMaxBet: Int = getColumnIndexOrThrow(_stmt, "maxBet")
                    val _columnIndexOfLines: Int = getColumnIndexOrThrow(_stmt, "lines")
                    val _columnIndexOfCasinoProviderName: Int = getColumnIndexOrThrow(_stmt, "casinoProviderName")
                    val _columnIndexOfCasinoProviderId: Int = getColumnIndexOrThrow(_stmt, "casinoProviderId")
                    val _columnIndexOfFunMode: Int = getColumnIndexOrThrow(_stmt, "funMode")
                    val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
                    val _columnIndexOfRtp: Int = getColumnIndexOrThrow(_stmt, "rtp")
                    val _columnIndexOfIsRecentlyPlayed: Int = getColumnIndexOrThrow(_stmt, "isRecentlyPlayed")
                    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfSectionId: Int = getColumnIndexOrThrow(_stmt, "sectionId")
                    val _columnIndexOfSearchTerm: Int = getColumnIndexOrThrow(_stmt, "searchTerm")
                    val _columnIndexOfIsIncludedInPromotion: Int = getColumnIndexOrThrow(_stmt, "isIncludedInPromotion")
                    val _columnIndexOfCasinoCategoriesIds: Int = getColumnIndexOrThrow(_stmt, "casinoCategoriesIds")
                    val _result: MutableList<CasinoGameModel> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: CasinoGameModel
                        val _tmpId: Int
                        // id is read as a long and narrowed with toInt(), so values beyond the Int
                        // range wrap; the same narrowing applies to every Int column below.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpSlugUrl: String?
                        if (_stmt.isNull(_columnIndexOfSlugUrl)) {
                            _tmpSlugUrl = null
                        } else {
                            _tmpSlugUrl = _stmt.getText(_columnIndexOfSlugUrl)
                        }
                        val _tmpImages: List<Image>
                        val _tmp: String
                        // images is read without an isNull check and handed to the DAO's
                        // toImageList converter, so this column is expected to hold text on every
                        // row.
                        _tmp = _stmt.getText(_columnIndexOfImages)
                        _tmpImages = dao.converters.toImageList(_tmp)
                        val _tmpFavourite: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOfFavourite)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOfFavourite).toInt()
                        }
                        // Nullable flags keep three states: NULL stays null, 0 becomes false and
                        // any other number, such as 2, becomes true. The let is skipped for null,
                        // so no default is substituted.
                        _tmpFavourite = _tmp_1?.let { it != 0 }
                        val _tmpMinBet: Double?
                        if (_stmt.isNull(_columnIndexOfMinBet)) {
                            _tmpMinBet = null
                        } else {
                            _tmpMinBet = _stmt.getDouble(_columnIndexOfMinBet)
                        }
                        val _tmpMaxBet: Double?
                        if (_stmt.isNull(_columnIndexOfMaxBet)) {
                            _tmpMaxBet = null
                        } else {
                            _tmpMaxBet = _stmt.getDouble(_columnIndexOfMaxBet)
                        }
                        val _tmpLines: Int?
                        if (_stmt.isNull(_columnIndexOfLines)) {
                            _tmpLines = null
                        } else {
                            _tmpLines = _stmt.getLong(_columnIndexOfLines).toInt()
                        }
                        val _tmpCasinoProviderName: String?
                        if (_stmt.isNull(_columnIndexOfCasinoProviderName)) {
                            _tmpCasinoProviderName = null
                        } else {
                            _tmpCasinoProviderName = _stmt.getText(_columnIndexOfCasinoProviderName)
                        }
                        val _tmpCasinoProviderId: Int
                        // casinoProviderId is non-null in the model, so it is read directly; a
                        // NULL stored here is not detected by this code.
                        _tmpCasinoProviderId = _stmt.getLong(_columnIndexOfCasinoProviderId).toInt()
                        val _tmpFunMode: Boolean?
                        val _tmp_2: Int?
                        if (_stmt.isNull(_columnIndexOfFunMode)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfFunMode).toInt()
                        }
                        _tmpFunMode = _tmp_2?.let { it != 0 }
                        val _tmpDisplayOrder: Int?
                        if (_stmt.isNull(_columnIndexOfDisplayOrder)) {
                            _tmpDisplayOrder = null
                        } else {
                            _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
                        }
                        val _tmpRtp: Double?
                        if (_stmt.isNull(_columnIndexOfRtp)) {
                            _tmpRtp = null
                        } else {
                            _tmpRtp = _stmt.getDouble(_columnIndexOfRtp)
                        }
                        val _tmpIsRecentlyPlayed: Boolean
                        val _tmp_3: Int
                        // isRecentlyPlayed is the one non-nullable flag in this table and is
                        // mapped with the plain non-zero test, so 0 gives false and anything else
                        // gives true.
                        _tmp_3 = _stmt.getLong(_columnIndexOfIsRecentlyPlayed).toInt()
                        _tmpIsRecentlyPlayed = _tmp_3 != 0
                        val _tmpUrl: String?
                        if (_stmt.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        }
                        val _tmpSectionId: Int
                        _tmpSectionId = _stmt.getLong(_columnIndexOfSectionId).toInt()
                        val _tmpSearchTerm: String
                        // searchTerm is read directly as non-null text, unlike name and slugUrl
                        // above, which may be NULL.
                        _tmpSearchTerm = _stmt.getText(_columnIndexOfSearchTerm)
                        val _tmpIsIncludedInPromotion: Boolean?
                        val _tmp_4: Int?
                        if (_stmt.isNull(_columnIndexOfIsIncludedInPromotion)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getLong(_columnIndexOfIsIncludedInPromotion).toInt()
                        }
                        _tmpIsIncludedInPromotion = _tmp_4?.let { it != 0 }
                        val _tmpCasinoCategoriesIds: List<Int>?
                        val _tmp_5: String?
                        if (_stmt.isNull(_columnIndexOfCasinoCategoriesIds)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfCasinoCategoriesIds)
                        }
                        // Unlike flags in kind 4, a null category list from the converter is
                        // accepted, because the model field is nullable and no error() check
                        // follows.
                        _tmpCasinoCategoriesIds = dao.converters.toCategoryIdList(_tmp_5)
                        // Nineteen positional arguments; their order must track the
                        // CasinoGameModel constructor exactly.
                        _item = CasinoGameModel(_tmpId,_tmpName,_tmpSlugUrl,_tmpImages,_tmpFavourite,_tmpMinBet,_tmpMaxBet,_tmpLines,_tmpCasinoProviderName,_tmpCasinoProviderId,_tmpFunMode,_tmpDisplayOrder,_tmpRtp,_tmpIsRecentlyPlayed,_tmpUrl,_tmpSectionId,_tmpSearchTerm,_tmpIsIncludedInPromotion,_tmpCasinoCategoriesIds)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            // Reads every home casino game row; here every column is non-nullable, so no isNull
            // checks are made and each value is read straight into the model.
            6 -> {
                val dao = target as HomeCasinoGamesDao
                val _connection = value as SQLiteConnection
                // No ORDER BY is given, so sectionDisplayOrder and displayOrder are only copied
                // into the model; any sorting by them must happen after this read.
                val _sql: String = "SELECT * from home_casino_games"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfSectionId: Int = getColumnIndexOrThrow(_stmt, "sectionId")
                    val _columnIndexOfSectionDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "sectionDisplayOrder")
                    val _columnIndexOfSectionName: Int = getColumnIndexOrThrow(_stmt, "sectionName")
                    val _columnIndexOfGameId: Int = getColumnIndexOrThrow(_stmt, "gameId")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
                    val _columnIndexOfFavourite: Int = getColumnIndexOrThrow(_stmt, "favourite")
                    val _columnIndexOfCasinoProviderName: Int = getColumnIndexOrThrow(_stmt, "casinoProviderName")
                    val _columnIndexOfCasinoProviderId: Int = getColumnIndexOrThrow(_stmt, "casinoProviderId")
                    val _columnIndexOfMinBet: Int = getColumnIndexOrThrow(_stmt, "minBet")
                    val _columnIndexOfMaxBet: Int = getColumnIndexOrThrow(_stmt, "maxBet")
                    val _columnIndexOfLines: Int = getColumnIndexOrThrow(_stmt, "lines")
                    val _columnIndexOfFunMode: Int = getColumnIndexOrThrow(_stmt, "funMode")
                    val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
                    val _columnIndexOfRtp: Int = getColumnIndexOrThrow(_stmt, "rtp")
                    val _columnIndexOfIsIncludedInPromotion: Int = getColumnIndexOrThrow(_stmt, "isIncludedInPromotion")
                    val _columnIndexOfPageId: Int = getColumnIndexOrThrow(_stmt, "pageId")
                    val _result: MutableList<HomeCasinoGameModel> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: HomeCasinoGameModel
                        val _tmpSectionId: Int
                        _tmpSectionId = _stmt.getLong(_columnIndexOfSectionId).toInt()
                        val _tmpSectionDisplayOrder: Int
                        _tmpSectionDisplayOrder = _stmt.getLong(_columnIndexOfSectionDisplayOrder).toInt()
                        val _tmpSectionName: String
                        _tmpSectionName = _stmt.getText(_columnIndexOfSectionName)
                        val _tmpGameId: Int
                        _tmpGameId = _stmt.getLong(_columnIndexOfGameId).toInt()
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpImages: List<Image>
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfImages)
                        _tmpImages = dao.converters.toImageList(_tmp)
                        val _tmpFavourite: Boolean
                        val _tmp_1: Int
                        // favourite is non-nullable in this table, so it maps straight to a
                        // Boolean with the non-zero test instead of the three-state let used for
                        // casino_games.
                        _tmp_1 = _stmt.getLong(_columnIndexOfFavourite).toInt()
                        _tmpFavourite = _tmp_1 != 0
                        val _tmpCasinoProviderName: String
                        _tmpCasinoProviderName = _stmt.getText(_columnIndexOfCasinoProviderName)
                        val _tmpCasinoProviderId: Int
                        _tmpCasinoProviderId = _stmt.getLong(_columnIndexOfCasinoProviderId).toInt()
                        val _tmpMinBet: Double
                        // minBet and maxBet are read as doubles with no NULL check, so each row
                        // must hold a number in both columns.
                        _tmpMinBet = _stmt.getDouble(_columnIndexOfMinBet)
                        val _tmpMaxBet: Double
                        _tmpMaxBet = _stmt.getDouble(_columnIndexOfMaxBet)
                        val _tmpLines: Int
                        _tmpLines = _stmt.getLong(_columnIndexOfLines).toInt()
                        val _tmpFunMode: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfFunMode).toInt()
                        _tmpFunMode = _tmp_2 != 0
                        val _tmpDisplayOrder: Int
                        _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
                        val _tmpRtp: Double
                        _tmpRtp = _stmt.getDouble(_columnIndexOfRtp)
                        val _tmpIsIncludedInPromotion: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfIsIncludedInPromotion).toInt()
                        _tmpIsIncludedInPromotion = _tmp_3 != 0
                        val _tmpPageId: Int
                        _tmpPageId = _stmt.getLong(_columnIndexOfPageId).toInt()
                        // Seventeen positional arguments, matched by order to the
                        // HomeCasinoGameModel constructor.
                        _item = HomeCasinoGameModel(_tmpSectionId,_tmpSectionDisplayOrder,_tmpSectionName,_tmpGameId,_tmpName,_tmpImages,_tmpFavourite,_tmpCasinoProviderName,_tmpCasinoProviderId,_tmpMinBet,_tmpMaxBet,_tmpLines,_tmpFunMode,_tmpDisplayOrder,_tmpRtp,_tmpIsIncludedInPromotion,_tmpPageId)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            // Delegates the read to InitialConfigurationDao.query with the DAO and the connection
            // and returns its result unchanged.
            7 -> {
                InitialConfigurationDao.query(
                    target as InitialConfigurationDao,
                    value as SQLiteConnection
                )
            }

            // Reads at most one limit configuration row, the one with id 1, and returns null when
            // that row is missing.
            8 -> {
                val dao = target as LimitConfigurationDao
                val _connection = value as SQLiteConnection
                // The query pins id = 1, so the table is read as holding a single configuration
                // row.
                val _sql: String = "SELECT * FROM limit_configuration where id = 1"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfBalanceLimits: Int = getColumnIndexOrThrow(_stmt, "balanceLimits")
                    val _columnIndexOfTimeoutLimit: Int = getColumnIndexOrThrow(_stmt, "timeoutLimit")
                    val _columnIndexOfSelfExclusionLimit: Int = getColumnIndexOrThrow(_stmt, "selfExclusionLimit")
                    val _columnIndexOfSessionTimerLimit: Int = getColumnIndexOrThrow(_stmt, "sessionTimerLimit")
                    val _columnIndexOfAvailabilityPeriodLimit: Int = getColumnIndexOrThrow(_stmt, "availabilityPeriodLimit")
                    val _columnIndexOfPauseLimit: Int = getColumnIndexOrThrow(_stmt, "pauseLimit")
                    val _columnIndexOfTimeoutDurationConfiguration: Int = getColumnIndexOrThrow(_stmt, "timeoutDurationConfiguration")
                    val _columnIndexOfSelfExclusionDurationConfiguration: Int = getColumnIndexOrThrow(_stmt,
                        "selfExclusionDurationConfiguration")
                    val _columnIndexOfPauseDurationConfiguration: Int = getColumnIndexOrThrow(_stmt,
                        "pauseDurationConfiguration")
                    // Only one step() is taken: if it finds the row the model is built from it,
                    // otherwise the result is null and no further rows are read.
                    val _result: LimitConfigurationModel?
                    if (_stmt.step()) {
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpBalanceLimits: List<BalanceLimitsModel>
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfBalanceLimits)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfBalanceLimits)
                        }
                        // balanceLimits is parsed directly with a new Gson instance as a JSON
                        // array of BalanceLimitsModel and then turned into a list, instead of
                        // going through the DAO's converters. A NULL column yields null here,
                        // which the check below turns into an error.
                        val _tmpBalanceLimitsList: List<BalanceLimitsModel>? =
                            if (_tmp == null) null else Gson().fromJson(_tmp, Array<BalanceLimitsModel>::class.java).toList()
                        // An absent balanceLimits column aborts the whole read with
                        // IllegalStateException instead of returning an empty configuration.
                        if (_tmpBalanceLimitsList == null) {
                            error("Expected NON-NULL 'kotlin.collections.List<be.evvaria.meridianbet.core.room.model.BalanceLimitsModel>', but it was NULL.")
                        } else {
                            _tmpBalanceLimits = _tmpBalanceLimitsList
                        }
                        val _tmpTimeoutLimit: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfTimeoutLimit).toInt()
                        // Each of the five limit flags is stored as an integer where non-zero
                        // means true, so 1 gives true and 0 gives false.
                        _tmpTimeoutLimit = _tmp_1 != 0
                        val _tmpSelfExclusionLimit: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfSelfExclusionLimit).toInt()
                        _tmpSelfExclusionLimit = _tmp_2 != 0
                        val _tmpSessionTimerLimit: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfSessionTimerLimit).toInt()
                        _tmpSessionTimerLimit = _tmp_3 != 0
                        val _tmpAvailabilityPeriodLimit: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfAvailabilityPeriodLimit).toInt()
                        _tmpAvailabilityPeriodLimit = _tmp_4 != 0
                        val _tmpPauseLimit: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _stmt.getLong(_columnIndexOfPauseLimit).toInt()
                        _tmpPauseLimit = _tmp_5 != 0
                        val _tmpTimeoutDurationConfiguration: List<DurationConfigurationModel>
                        val _tmp_6: String?
                        if (_stmt.isNull(_columnIndexOfTimeoutDurationConfiguration)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _stmt.getText(_columnIndexOfTimeoutDurationConfiguration)
                        }
                        // Timeout and self-exclusion durations share the DAO's
                        // toDurationConfigurationList converter, so both columns must use the same
                        // text format.
                        val _tmp_7: List<DurationConfigurationModel>? =
                            dao.converters.toDurationConfigurationList(_tmp_6)
                        if (_tmp_7 == null) {
                            error("Expected NON-NULL 'kotlin.collections.List<be.evvaria.meridianbet.core.room.model.DurationConfigurationModel>', but it was NULL.")
                        } else {
                            _tmpTimeoutDurationConfiguration = _tmp_7
                        }
                        val _tmpSelfExclusionDurationConfiguration: List<DurationConfigurationModel>
                        val _tmp_8: String?
                        if (_stmt.isNull(_columnIndexOfSelfExclusionDurationConfiguration)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _stmt.getText(_columnIndexOfSelfExclusionDurationConfiguration)
                        }
                        val _tmp_9: List<DurationConfigurationModel>? =
                            dao.converters.toDurationConfigurationList(_tmp_8)
                        if (_tmp_9 == null) {
                            error("Expected NON-NULL 'kotlin.collections.List<be.evvaria.meridianbet.core.room.model.DurationConfigurationModel>', but it was NULL.")
                        } else {
                            _tmpSelfExclusionDurationConfiguration = _tmp_9
                        }
                        val _tmpPauseDurationConfiguration: List<PauseDurationConfigurationModel>
                        val _tmp_10: String?
                        if (_stmt.isNull(_columnIndexOfPauseDurationConfiguration)) {
                            _tmp_10 = null
                        } else {
                            _tmp_10 = _stmt.getText(_columnIndexOfPauseDurationConfiguration)
                        }
                        // Pause durations are parsed with Gson into
                        // PauseDurationConfigurationModel, a different element type from the other
                        // two duration lists, so they do not go through that converter.
                        val _tmp_11: List<PauseDurationConfigurationModel>? =
                            if (_tmp_10 == null) null else Gson().fromJson(_tmp_10, Array<PauseDurationConfigurationModel>::class.java).toList()
                        if (_tmp_11 == null) {
                            error("Expected NON-NULL 'kotlin.collections.List<be.evvaria.meridianbet.core.room.model.PauseDurationConfigurationModel>', but it was NULL.")
                        } else {
                            _tmpPauseDurationConfiguration = _tmp_11
                        }
                        // All ten values are passed by position to LimitConfigurationModel; the
                        // two DurationConfigurationModel lists have the same type, so swapping
                        // their order would compile.
                        _result = LimitConfigurationModel(_tmpId,_tmpBalanceLimits,_tmpTimeoutLimit,_tmpSelfExclusionLimit,_tmpSessionTimerLimit,_tmpAvailabilityPeriodLimit,_tmpPauseLimit,_tmpTimeoutDurationConfiguration,_tmpSelfExclusionDurationConfiguration,_tmpPauseDurationConfiguration)
                    } else {
                        _result = null
                    }
                    // The result is the model or null, and the finally block closes the statement
                    // on both paths and on any error() thrown while building.
                    _result
                } finally {
                    _stmt.close()
                }
            }

            // Reads every lucky six result, largest startTime first, using the DAO's converters
            // for the numbers list.
            9 -> {
                val dao = target as LuckySixResultDao
                val _connection = value as SQLiteConnection
                // desc on startTime puts the row with the largest startTime first; rows with equal
                // startTime have no further ordering.
                val _sql: String = "SELECT * FROM lucky_six_results order by startTime desc"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "eventId")
                    val _columnIndexOfDrawId: Int = getColumnIndexOrThrow(_stmt, "drawId")
                    val _columnIndexOfNumbers: Int = getColumnIndexOrThrow(_stmt, "numbers")
                    val _columnIndexOfBigBonus: Int = getColumnIndexOrThrow(_stmt, "bigBonus")
                    val _columnIndexOfSmallBonus: Int = getColumnIndexOrThrow(_stmt, "smallBonus")
                    val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
                    val _result: MutableList<LuckySixResultModel> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: LuckySixResultModel
                        val _tmpEventId: String
                        _tmpEventId = _stmt.getText(_columnIndexOfEventId)
                        val _tmpDrawId: String
                        _tmpDrawId = _stmt.getText(_columnIndexOfDrawId)
                        val _tmpNumbers: List<String>
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfNumbers)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfNumbers)
                        }
                        // numbers goes through the same toStringList converter as flags in kind 4,
                        // and a null result aborts the read in the same way.
                        val _tmp_1: List<String>? = dao.converters.toStringList(_tmp)
                        if (_tmp_1 == null) {
                            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                        } else {
                            _tmpNumbers = _tmp_1
                        }
                        val _tmpBigBonus: Int
                        _tmpBigBonus = _stmt.getLong(_columnIndexOfBigBonus).toInt()
                        val _tmpSmallBonus: Int
                        _tmpSmallBonus = _stmt.getLong(_columnIndexOfSmallBonus).toInt()
                        val _tmpStartTime: Long
                        // startTime keeps the full long, with no toInt() narrowing, unlike the
                        // bonus columns above it.
                        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime)
                        _item = LuckySixResultModel(_tmpEventId,_tmpDrawId,_tmpNumbers,_tmpBigBonus,_tmpSmallBonus,_tmpStartTime)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            // Reads every virtual game row; images are parsed inline with Gson instead of through
            // the DAO's converters.
            10 -> {
                target as ConverterHolder
                val _connection = value as SQLiteConnection
                val _sql: String = "SELECT * FROM virtual_games"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfSlugUrl: Int = getColumnIndexOrThrow(_stmt, "slugUrl")
                    val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
                    val _columnIndexOfFavourite: Int = getColumnIndexOrThrow(_stmt, "favourite")
                    val _columnIndexOfMinBet: Int = getColumnIndexOrThrow(_stmt, "minBet")
                    val _columnIndexOfMaxBet: Int = getColumnIndexOrThrow(_stmt, "maxBet")
                    val _columnIndexOfLines: Int = getColumnIndexOrThrow(_stmt, "lines")
                    val _columnIndexOfCasinoProviderName: Int = getColumnIndexOrThrow(_stmt, "casinoProviderName")
                    val _columnIndexOfCasinoProviderId: Int = getColumnIndexOrThrow(_stmt, "casinoProviderId")
                    val _columnIndexOfFunMode: Int = getColumnIndexOrThrow(_stmt, "funMode")
                    val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
                    val _columnIndexOfRtp: Int = getColumnIndexOrThrow(_stmt, "rtp")
                    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfSectionId: Int = getColumnIndexOrThrow(_stmt, "sectionId")
                    val _columnIndexOfCasinoPageId: Int = getColumnIndexOrThrow(_stmt, "casinoPageId")
                    val _result: MutableList<VirtualGamesModel> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: VirtualGamesModel
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpSlugUrl: String?
                        if (_stmt.isNull(_columnIndexOfSlugUrl)) {
                            _tmpSlugUrl = null
                        } else {
                            _tmpSlugUrl = _stmt.getText(_columnIndexOfSlugUrl)
                        }
                        val _tmpImages: List<Image>
                        val _tmp: String
                        // images is read as non-null text before parsing, so a NULL stored here is
                        // not caught by an isNull check.
                        _tmp = _stmt.getText(_columnIndexOfImages)
                        // A missing image array is stored as an empty list.
                        _tmpImages = Gson().fromJson(_tmp, Array<Image>::class.java)?.toList() ?: emptyList()
                        val _tmpFavourite: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOfFavourite)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOfFavourite).toInt()
                        }
                        // favourite, funMode and the other nullable flags keep three states: NULL
                        // gives null, 0 gives false and any other value gives true.
                        _tmpFavourite = _tmp_1?.let { it != 0 }
                        val _tmpMinBet: Double?
                        if (_stmt.isNull(_columnIndexOfMinBet)) {
                            _tmpMinBet = null
                        } else {
                            _tmpMinBet = _stmt.getDouble(_columnIndexOfMinBet)
                        }
                        val _tmpMaxBet: Double?
                        if (_stmt.isNull(_columnIndexOfMaxBet)) {
                            _tmpMaxBet = null
                        } else {
                            _tmpMaxBet = _stmt.getDouble(_columnIndexOfMaxBet)
                        }
                        val _tmpLines: Int?
                        if (_stmt.isNull(_columnIndexOfLines)) {
                            _tmpLines = null
                        } else {
                            _tmpLines = _stmt.getLong(_columnIndexOfLines).toInt()
                        }
                        val _tmpCasinoProviderName: String?
                        if (_stmt.isNull(_columnIndexOfCasinoProviderName)) {
                            _tmpCasinoProviderName = null
                        } else {
                            _tmpCasinoProviderName = _stmt.getText(_columnIndexOfCasinoProviderName)
                        }
                        val _tmpCasinoProviderId: Int
                        _tmpCasinoProviderId = _stmt.getLong(_columnIndexOfCasinoProviderId).toInt()
                        val _tmpFunMode: Boolean?
                        val _tmp_2: Int?
                        if (_stmt.isNull(_columnIndexOfFunMode)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfFunMode).toInt()
                        }
                        _tmpFunMode = _tmp_2?.let { it != 0 }
                        val _tmpDisplayOrder: Int?
                        if (_stmt.isNull(_columnIndexOfDisplayOrder)) {
                            _tmpDisplayOrder = null
                        } else {
                            _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
                        }
                        val _tmpRtp: Double?
                        if (_stmt.isNull(_columnIndexOfRtp)) {
                            _tmpRtp = null
                        } else {
                            _tmpRtp = _stmt.getDouble(_columnIndexOfRtp)
                        }
                        val _tmpUrl: String?
                        if (_stmt.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        }
                        val _tmpSectionId: Int
                        _tmpSectionId = _stmt.getLong(_columnIndexOfSectionId).toInt()
                        val _tmpCasinoPageId: Int
                        _tmpCasinoPageId = _stmt.getLong(_columnIndexOfCasinoPageId).toInt()
                        // Sixteen positional arguments matched to the VirtualGamesModel
                        // constructor; the Int columns sectionId and casinoPageId sit last and
                        // would swap silently if reordered.
                        _item = VirtualGamesModel(_tmpId,_tmpName,_tmpSlugUrl,_tmpImages,_tmpFavourite,_tmpMinBet,_tmpMaxBet,_tmpLines,_tmpCasinoProviderName,_tmpCasinoProviderId,_tmpFunMode,_tmpDisplayOrder,_tmpRtp,_tmpUrl,_tmpSectionId,_tmpCasinoPageId)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            // Reads every virtual racing result, largest startTime first, and decodes raceOrder
            // through the DAO's toStringList converter.
            11 -> {
                val dao = target as VirtualRacingResultsDao
                val _connection = value as SQLiteConnection
                val _sql: String = "SELECT * FROM virtual_racing_results ORDER BY startTime desc"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "eventId")
                    val _columnIndexOfDrawId: Int = getColumnIndexOrThrow(_stmt, "drawId")
                    val _columnIndexOfOfferSubtype: Int = getColumnIndexOrThrow(_stmt, "offerSubtype")
                    val _columnIndexOfRaceOrder: Int = getColumnIndexOrThrow(_stmt, "raceOrder")
                    val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
                    val _result: MutableList<VirtualRacingResultsModel> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: VirtualRacingResultsModel
                        val _tmpEventId: Long
                        // eventId is read as a Long here, whereas the lucky six table reads its
                        // eventId as text, so the two result models are not interchangeable.
                        _tmpEventId = _stmt.getLong(_columnIndexOfEventId)
                        val _tmpDrawId: String
                        _tmpDrawId = _stmt.getText(_columnIndexOfDrawId)
                        val _tmpOfferSubtype: String
                        _tmpOfferSubtype = _stmt.getText(_columnIndexOfOfferSubtype)
                        val _tmpRaceOrder: List<String>
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfRaceOrder)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfRaceOrder)
                        }
                        // A NULL raceOrder is passed to the converter as null, and a null list
                        // from it aborts the read with IllegalStateException.
                        val _tmp_1: List<String>? = dao.converters.toStringList(_tmp)
                        if (_tmp_1 == null) {
                            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                        } else {
                            _tmpRaceOrder = _tmp_1
                        }
                        val _tmpStartTime: Long
                        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime)
                        _item = VirtualRacingResultsModel(_tmpEventId,_tmpDrawId,_tmpOfferSubtype,_tmpRaceOrder,_tmpStartTime)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            // The selection callback runs before dismiss(), so the listener sees the choice while
            // the dialog is still showing, and dismissal happens even if the listener ignores the
            // item.
            12 -> {
                val dialog = target as SelectionDialog
                val item = value as SelectionItem

                dialog.onSelected.invoke(item)
                dialog.dismiss()

                Unit
            }

            // Passes the value unchanged, possibly null, to y on the target and discards what it
            // returns.
            13 -> {
                (target as w_2).y(value)

                Unit
            }

            14 -> {
                // Shuts the recomposer down once its effect job has completed.
                val recomposer = target as w1_2
                // The value may be null; it becomes the cause of the CancellationException built
                // next, and is also passed on to the completion handler below.
                val throwable = value as Throwable?

                val cancellation = CancellationException("Recomposer effect job completed", throwable)

                // Everything inside runs while holding the monitor of recomposer.b, so reading c
                // and updating t, q and d happen as one step relative to other code that
                // synchronizes on the same object.
                synchronized(recomposer.b) {
                    val runnerJob = recomposer.c

                    when {
                        // When c holds a job, the state goes to ShuttingDown first, then that job
                        // is cancelled with the exception, and q is cleared.
                        runnerJob != null -> {
                            recomposer.t.value = t1_2.ShuttingDown
                            runnerJob.cancel(cancellation)
                            recomposer.q = null
                            // The completion handler is a DispatchLambda of kind 16 carrying the
                            // recomposer and the original throwable, and it runs once the
                            // cancelled job has finished.
                            runnerJob.invokeOnCompletion(DispatchLambda(16, recomposer, throwable) as (Throwable?) -> Unit)
                        }

                        else -> {
                            // With no job in c, the exception is stored in d and the state jumps
                            // straight to ShutDown, skipping ShuttingDown because there is nothing
                            // to wait for.
                            recomposer.d = cancellation
                            recomposer.t.value = t1_2.ShutDown
                        }
                    }
                }

                Unit
            }

            // Adds the value to the target set, first calling b(4) on it when it is a z_2; the
            // call happens whether or not the value is already present in the set.
            15 -> {
                val set = target as MutableScatterSet<Any?>
                if (value is z_2) {
                    value.b(4)
                }
                // The set is typed to allow null, so a null value is added as an ordinary element,
                // and adding an element that is already present leaves the set unchanged.
                set.add(value)

                Unit
            }

            // Hands the value to onPageChanged when a listener is set; a value that is not an
            // EarlyPayoutInfo fails at the cast even when no listener is attached.
            16 -> {
                val widget = target as PagerWidget
                val page = value as EarlyPayoutInfo

                widget.onPageChanged?.invoke(page)

                Unit
            }

            // Same pattern as kind 16, but the value goes to onStreamSelected on a
            // GameStreamViewPagerWidget.
            17 -> {
                val widget = target as GameStreamViewPagerWidget
                val page = value as EarlyPayoutInfo

                widget.onStreamSelected?.invoke(page)

                Unit
            }

            // Writes the string into the field first and then notifies onTextChanged with that
            // same string, so the listener sees text that already matches the field.
            18 -> {
                val widget = target as CommonEditText
                val text = value as String

                widget.text = text
                widget.onTextChanged?.invoke(text)

                Unit
            }

            // Applies the chosen autocomplete item with the fixed flags true and false and
            // discards any return value.
            19 -> {
                val widget = target as DefaultAutocompleteTextViewWidget
                widget.setAutocompleteItem(
                    value as AutocompleteUI,
                    true,
                    false
                )

                Unit
            }

            // Sets the field's text from the value, then emits a TextInputEvent, an optional
            // ValidationEvent and finally calls onClear, in that order.
            20 -> {
                val widget = target as DefaultEditTextWidget
                widget.text = value as String
                // id and text are both null unless uiModel.unique is exactly true; a null unique
                // counts as false. For a non-unique field the event carries id = null and value =
                // null.
                val id = if (widget.uiModel.unique == true) widget.uiModel.id else null
                val text = if (widget.uiModel.unique == true) widget.text.toString() else null
                // The TextInputEvent is sent on every call, even when its id and value are both
                // null.
                widget.event?.invoke(
                    TextInputEvent(
                        id = id,
                        value = text,
                    )
                )
                // Validation is sent only when shouldValideOnTextChange is exactly true, and it
                // always carries the real id and current text, whatever unique is set to.
                if (widget.uiModel.shouldValideOnTextChange == true) {
                    widget.event?.invoke(
                        ValidationEvent(
                            id = widget.uiModel.id,
                            value = widget.text.toString()
                        )
                    )
                }
                // onClear runs after both events, so its listener sees the field already holding
                // the new text.
                widget.onClear?.invoke()

                Unit
            }

            // Same flow as kind 20 for a password field: unique-gated TextInputEvent, then
            // optional validation, but no onClear call at the end.
            21 -> {
                val widget = target as DefaultPasswordWidget
                widget.text = value as String
                val id = if (widget.uiModel.unique == true) widget.uiModel.id else null
                val text = if (widget.uiModel.unique == true) widget.text.toString() else null
                widget.event?.invoke(
                    TextInputEvent(
                        id = id,
                        value = text,
                    )
                )
                if (widget.uiModel.shouldValideOnTextChange == true) {
                    widget.event?.invoke(
                        ValidationEvent(
                            id = widget.uiModel.id,
                            value = widget.text.toString()
                        )
                    )
                }

                Unit
            }

            // The amount is set to the formatted form of the string, and the listener then
            // receives PaymentAmountEvent.Cleared, not an event carrying the new amount.
            22 -> {
                val widget = target as PaymentAmountRowWidget
                // The raw string goes through PayoutInfoUtils.formatAmount before being stored, so
                // amount holds the formatted value, not the input as typed.
                widget.amount = PayoutInfoUtils.formatAmount(value as String)
                widget.onAmountChanged?.invoke(PaymentAmountEvent.Cleared)

                Unit
            }

            // Delegates the selection to AutocompleteSelector.selectItem with the target widget
            // and the chosen item.
            23 -> {
                val widget = target as AutocompleteSelector
                AutocompleteSelector.selectItem(widget, value as AutocompleteUI)

                Unit
            }

            // Stores the string in query.value, then passes the query holder itself, not the
            // string, to the listener, so the listener reads the value that was just written.
            24 -> {
                val widget = target as SearchQueryInput
                widget.query.value = value as String
                widget.listener?.invoke(QueryChangedEvent(widget.query))

                Unit
            }

            // Delegates to UniversalAutocompleteInputWidget.selectItem, which takes a
            // UniversalAutocompleteUI; kind 26 passes an AutocompleteUI instead.
            25 -> {
                UniversalAutocompleteInputWidget.selectItem(
                    target as UniversalAutocompleteInputWidget,
                    value as UniversalAutocompleteUI
                )

                Unit
            }

            // Delegates to UniversalAutocompleteWidget.selectItem with the plain AutocompleteUI
            // item.
            26 -> {
                UniversalAutocompleteWidget.selectItem(
                    target as UniversalAutocompleteWidget,
                    value as AutocompleteUI
                )

                Unit
            }

            // Updates the fragment's account flag from the account value, where null means no
            // account, and moves away from the account-only page when needed.
            27 -> {
                val widget = target as TabsFragment
                val myAccount = value as MyAccountUI?

                if (widget.hasAccount != widget.casinoProvidersViewModel.isLoggedIn()) {
                    // The refresh is decided by comparing the old hasAccount with isLoggedIn()
                    // before hasAccount is overwritten below, so a change in login state since the
                    // last call triggers one refresh.
                    widget.missionsViewModel.refresh()
                }

                // Any non-null MyAccountUI counts as having an account, whatever its contents.
                widget.hasAccount = myAccount != null

                // The third page is only available with an account.
                if ((widget.pager.viewPager as ViewPager2).currentItem == 2 && !widget.hasAccount) {
                    // Page indices start at 0, so currentItem 2 is the third page; it jumps back
                    // to page 0 when the account is gone.
                    widget.selectPage(0)
                }

                Unit
            }

            // Shows the remaining time while it is positive, finishes the countdown on zero or
            // below, and ignores null.
            28 -> {
                val widget = target as CountdownDialog
                // A null value matches neither branch below, so nothing is updated and the dialog
                // stays open.
                val timeLeft = value as Long?

                if (timeLeft != null && timeLeft > 0) {

                    // Remaining time in milliseconds, shown as mm:ss.
                    val minutes = timeLeft / 1000 / 60
                    // Whole seconds come from integer division, so 125000 ms gives 125 s, then
                    // minutes 2 and seconds 5. Both are under 10 and go through
                    // NumberText.withPrefix with "0". A value of 999 ms still counts as positive
                    // and shows 0 minutes and 0 seconds.
                    val seconds = timeLeft / 1000 % 60

                    (widget.binding.timerText as TextView).text =
                        "${if (minutes < 10) NumberText.withPrefix(minutes, "0") else minutes}:${if (seconds < 10) NumberText.withPrefix(seconds, "0") else seconds}"
                } else if (timeLeft != null) {

                    // Reached for 0 or any negative value; the view model is told first, and
                    // dismissal is then launched on the main dispatcher instead of being done
                    // inline.
                    widget.viewModel.onCountdownFinished()
                    // launch only schedules the dismiss, so it runs after this invoke has
                    // returned, and it is launched in GlobalScope rather than tied to the dialog's
                    // lifecycle.
                    GlobalScope.launch(Dispatchers.Main) {
                        widget.dismiss()
                    }
                }

                Unit
            }

            else -> run {
                // Resolves the request again with its first component cleared.
                val store = target as e_2
                // Any kind not matched above ends here, so a wrong kind with a matching target is
                // not rejected and is handled as a request.
                val request = value as r_2

                // The request's members b, c, d and e are copied into a new r_2 in the same order,
                // with null placed in the first position.
                val handle = request.b
                val index = request.c
                val size = request.d
                val payload = request.e

                // The rebuilt request goes to the target's a method, and only the d member of its
                // result is returned from invoke.
                store.a(
                    r_2(
                        null,
                        handle,
                        index,
                        size,
                        payload
                    )
                ).d
            }
        }
    }
}
