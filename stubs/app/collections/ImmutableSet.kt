// Stand-in for Compose's persistent set interface under the name the code uses.
package app.collections

interface ImmutableSet
