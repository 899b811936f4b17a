// The list accessor that ValsaNoRepository reaches under a renamed name (yb.N, from a library not
// served under this name): the element at index of a list that must be there.
package yb

fun <T> List<T>?.N(index: Int): T = requireNotNull(this)[index]
