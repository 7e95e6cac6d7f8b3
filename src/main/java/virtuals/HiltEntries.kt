package virtuals

/** Hilt's generated entry points and modules of this package; the graph's components implement them, none has members. */
interface ViewModelBindings
