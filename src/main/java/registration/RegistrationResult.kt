/*
 * Four fixed outcome values a registration step can report.
 */
package registration

enum class RegistrationResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED
}
