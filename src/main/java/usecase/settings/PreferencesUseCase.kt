package usecase.settings

import android.content.SharedPreferences

class PreferencesUseCase(val preferenceStore: PreferenceStore)

class PreferenceStore(val preferences: SharedPreferences) {
    fun setSelectedLiveFilter(filter: Int) = preferences.edit().putInt("SELECTED_LIVE_FILTER", filter).apply()
}

interface SettingsUseCase
