package app.coroutine

/** The state a bottom sheet settled in. */
enum class BottomSheetState { EXPANDED, COLLAPSED, HIDDEN }
