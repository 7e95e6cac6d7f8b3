/*
 * Lets code refer to CasinoCallbacks under the name SectionFilter.
 */
package app.filter

typealias SectionFilter = app.callbacks.CasinoCallbacks
