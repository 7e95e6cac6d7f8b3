package app.viewmodel2

// The loaders' flow wrappers are one class, CollectorFlow; the local sources' (MappedFlow) its operator twin, OperatorFlow.
typealias EventResultFlow = CollectorFlow
typealias MappedResultFlow = CollectorFlow
typealias SportResultFlow = CollectorFlow
typealias MappedFlow = app.flow.OperatorFlow
