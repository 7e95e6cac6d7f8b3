// Stand-in for Compose's persistent set interface as the first commit names it.
package app.collections

interface ImmutableSet
