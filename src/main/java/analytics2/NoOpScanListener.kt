/*
 * A JunkCleaner.ScanListener for callers that start a scan but need none of its callbacks.
 */
package analytics2

import solvalor.JunkCleaner

/**
 * Both callbacks ignore their input, so scan progress and completion are discarded.
 */
class NoOpScanListener : JunkCleaner.ScanListener {
    override fun onProgress(progress: Int, progressString: String) {
    }

    override fun onFinish() {
    }
}
