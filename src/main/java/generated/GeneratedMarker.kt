package generated

import dagger.hilt.internal.GeneratedComponent

/** Hilt's marker of a generated component: EntryPoints casts such an object to the entry point it asks for. */
interface GeneratedMarker : GeneratedComponent
