/*
 * Retrofit asks this factory about each method's return type; only Call<Try<T>> is matched, and
 * returning null lets Retrofit try its other adapters.
 */
package com.lanbelix.features.solvalor.trymonad

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Lets an API method (suspend or not) return Try<T>: each call becomes a [ResultCall]. */
class TryCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val tryType = getParameterUpperBound(0, returnType)
        if (getRawType(tryType) != Try::class.java || tryType !is ParameterizedType) return null
        // For Call<Try<User>> the body type is User, so the converter parses bodies as User while
        // adapt wraps the raw call in ResultCall.
        val bodyType = getParameterUpperBound(0, tryType)
        return object : CallAdapter<Any, Call<Try<Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<Try<Any>> = ResultCall(call)
        }
    }
}
