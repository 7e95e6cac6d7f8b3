package app.sectioncache

/** How many games one lobby section holds and how many its layout shows per row. */
class SectionCacheEntry {
    var sectionId: Int = 0
    var size: Int = 0
    var layoutSize: Int = 0
}

/** The section sizes of the page the lobby shows. */
object SectionCache {
    var entries: MutableList<SectionCacheEntry> = mutableListOf()
    var pageId: Int = 0
}
