package app.keys

object TaskIds {
    /** The preferences key of the scheduled task's id. */
    @JvmField
    val DEFAULT = t5.e_2("task_id")
}
