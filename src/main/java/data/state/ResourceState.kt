/*
 * Pairs the data with a loading flag in value-compared state classes.
 */
package data.state

data class StatePayload(val data: Any?, val loading: Boolean)

data class ResourceState(val payload: StatePayload)
