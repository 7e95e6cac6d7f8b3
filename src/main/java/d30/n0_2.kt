package d30

// The live loaders' flow wrapper: the same bag as CollectorFlow.
typealias n0_2 = app.viewmodel2.CollectorFlow
