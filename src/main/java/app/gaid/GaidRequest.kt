package app.gaid

import android.content.Context
import com.android.volley.Request
import com.android.volley.Response
import com.lanbelix.n.obfuscation.TerraObfuscator

/**
 * Issues a GET to the relative path "network?gaid=..." with the gaid inserted as given.
 */
class GaidRequest(
    context: Context,
    gaid: String,
    success: Response.Listener<String>,
    error: Response.ErrorListener?
) : BaseNetworkRequest(
    Request.Method.GET,
    context,
    "network?gaid=$gaid",
    success,
    error
) {
    override fun getKey(): String = ""

    override fun getEncryptedBody(): String {
        return TerraObfuscator().processLight(
            getKey(),
            obfuscationKey,
            uuid
        )
    }
}
