/*
 * Runs one HTTPS request that sends the client's stored ETag and reports the outcome through the
 * client's callbacks. A 200 response delivers the first ETag header value, or an empty string if
 * there is none, together with the response body. A 304 response calls onNotModified. Any other
 * code, and any Throwable raised during the call, calls onError.
 */
package com.yandex.metrica.networktasks.api;

import androidx.annotation.NonNull;

import com.yandex.metrica.network.Response;

import java.util.List;

import javax.net.ssl.SSLSocketFactory;

public class CacheControlHttpsConnectionPerformer {

    @NonNull
    private final HttpRequester httpClient;
    @NonNull
    private final SSLSocketFactory sslSocketFactory;

    /**
     * Package-private so the requester can be replaced; the public constructor supplies a new
     * HttpRequester.
     */
    CacheControlHttpsConnectionPerformer(@NonNull final HttpRequester httpRequester,
                                         @NonNull final SSLSocketFactory sslSocketFactory) {
        this.httpClient = httpRequester;
        this.sslSocketFactory = sslSocketFactory;
    }

    public CacheControlHttpsConnectionPerformer(@NonNull final SSLSocketFactory sslSocketFactory) {
        this(new HttpRequester(), sslSocketFactory);
    }

    public void performRequest(@NonNull final String url,
                               @NonNull final CacheControlHttpsConnectionPerformer$Client client) {
        try {
            final Response response = this.httpClient.execute(client.getOldETag(), url, sslSocketFactory);
            final int responseCode = response.getCode();
            if (responseCode == 200) {
                String etag = null;
                final List<String> header = response.getHeaders().get("ETag");
                // Only the first ETag value is used; any further values are ignored.
                if (header != null && header.size() > 0) {
                    etag = header.get(0);
                }
                // Turns a missing header, or a null first value, into an empty string, so
                // onResponse is never handed a null tag.
                if (etag == null) {
                    etag = "";
                }
                client.onResponse(etag, response.getResponseData());
            } else if (responseCode == 304) {
                client.onNotModified();
            } else {
                client.onError();
            }
        } catch (final Throwable th) {
            // The try also wraps the client callbacks, so an exception thrown inside onResponse or
            // onNotModified leads to onError as well.
            client.onError();
        }
    }
}
