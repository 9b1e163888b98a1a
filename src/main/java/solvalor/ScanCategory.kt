package solvalor

enum class ScanCategory(val analyticsName: String) {
    CPU("cpu"),
    MEMORY("memory"),
    JUNK("junk"),
    ENERGY("energy"),
    SOLVALOR("solvalor"),
    DEAD_PIXELS("jalvodex"),
    WIFI_SECURITY("wifi"),
    DANGEROUS_APPS("da");
}

/** The name the flows and tabs use for the category. */
typealias Feature = ScanCategory
