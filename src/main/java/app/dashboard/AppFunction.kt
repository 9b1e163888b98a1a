/*
 * Lists the fourteen functions a dashboard icon can stand for, one constant each.
 */
package app.dashboard

enum class AppFunction {
    Memory,
    Energy,
    Cpu,
    Junk,
    AppsManager,
    SolvaLor,
    Random,
    JalvoDex,
    WiFiSecurity,
    Antivirus,
    Antivirus_Real_Time,
    AntivirusShortcut,
    SolvaLorShortcut,
    QuickScanShortcut
}
