package app.viewmodel2

// The loaders' flow wrappers are one bag: CollectorFlow.
typealias EventResultFlow = CollectorFlow
typealias MappedResultFlow = CollectorFlow
typealias SportResultFlow = CollectorFlow
typealias MappedFlow = CollectorFlow
