/*
 * Marker type for anything a list model asks to have offset or drawn.
 */
package app.recycler.decoration

interface Decoration
