package app.pelladex

import android.content.Context
import android.content.SharedPreferences

/** The helper, preferences and stores the graph builds for the bet builder; no line calls their members. */
class ApiHelper(val context: Context)
class PreferencesStore(val kind: Int, val preferences: SharedPreferences, val secondPreferences: SharedPreferences)
class SelectionStore
class MarketStore
class EventStore
class OddsStore
