/*
 * Implemented by list models; the list order sets the order in which decorations are applied.
 */
package app.recycler.decoration

interface HasDecorations {
    val decorations: List<Decoration>
}
