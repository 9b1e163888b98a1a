/*
 * Adds an on/off flag and a navigation id string to a FunctionIcon.
 */
package app.dashboard

data class IconState(val icon: FunctionIcon, val isOn: Boolean, val navigationId: String)
