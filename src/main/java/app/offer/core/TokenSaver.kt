/*
 * Writes a token, plus the session's cnv_id when present, to a text file in the app's private
 * storage, replacing any earlier content.
 */
package app.offer.core

import android.content.Context
import app.sdk.SdkBootstrap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets

class TokenSaver(
    private val context: Context
) {
    /**
     * Overwrites the file in UTF-8, and any exception is printed and swallowed, so saveToken
     * cannot tell whether the write succeeded.
     */
    private fun writeFile(myFile: File, data: String) {
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(myFile)
            fos.write(data.toByteArray(StandardCharsets.UTF_8))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            try {
                //close file writer
                if (fos != null) {
                    fos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun saveToken(token: String) {
        val map = SdkBootstrap.getInstance().sessionManager.params

        var data = "Token: $token"
        if (map.containsKey("cnv_id")) {
            // trimIndent strips the shared indentation, so token "abc" and cnv_id "42" give
            // "Token: abc\ncnv_id: 42".
            data = """
                $data
                cnv_id: ${map["cnv_id"]}
                """.trimIndent()
        }

        val pathName = "TerraSDK"
        // Kept in the app's private storage.
        val file = File(context.getDir(pathName, Context.MODE_PRIVATE), "token_and_cnv_id.txt")
        // Appends a Rewrite line when a previous file is about to be overwritten.
        if (file.exists()) data += "\nRewrite"
        writeFile(file, data)
    }
}
