package prompt

/** The screen that answers an update check ([listener] is an UpdateListener). */
class UpdatePromptHolder(val listener: Any?)
