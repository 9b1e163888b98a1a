/*
 * Notification display modes; only AlwaysDisplayable passes the guard for non-paid traffic.
 */
package zenmetra

enum class DisplayMode {
    Idle, AlwaysDisplayable,
}
