/*
 * Picks which row a trigger push shows: selectResourcesList returns a uniformly random element,
 * and an empty list makes random() throw NoSuchElementException.
 */
package app.triggers

import app.dashboard.AppFunction

object ResourcesSelector {

    /** One row of a trigger push: icon, text, button label and the feature its button opens. */
    data class ResourcesList(
        val pushId: Int,
        val icon: Int,
        val description: String,
        val label: String,
        val action: AppFunction
    )

    /** A push shows one row of its list, picked at random. */
    @JvmStatic
    fun selectResourcesList(lists: List<ResourcesList>): ResourcesList = lists.random()
}
