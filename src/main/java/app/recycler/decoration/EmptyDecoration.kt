/*
 * One shared, stateless decoration that carries no data.
 */
package app.recycler.decoration

object EmptyDecoration : Decoration
