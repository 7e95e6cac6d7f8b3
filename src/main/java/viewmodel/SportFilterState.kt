package viewmodel

/** The sport screen's filters: time or date mode, the hour, and the selected tab. */
class SportFilterState {
    @JvmField var time = true
    @JvmField var hour = "ALL"
    @JvmField var selectedTab = 0
}
