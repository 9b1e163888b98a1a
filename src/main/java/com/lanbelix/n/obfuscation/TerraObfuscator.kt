package com.lanbelix.n.obfuscation

import android.content.Context

class TerraObfuscator {

    external fun admobDecode(unit: String, context: Context): String
    external fun processLight(plain: String, timestamp: Int, deviceId: String): String

    external fun process(plain: String, timestamp: Int, deviceId: String): String

    /**
     * Each construction loads the native library behind the three external functions.
     */
    init {
        System.loadLibrary("native_obfuscator")
    }
}
