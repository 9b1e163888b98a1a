package state

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** A value that changes over time; an observer gets the current value, then each new one. */
class StateHolder<T : Any> internal constructor(private val subject: BehaviorSubject<T>) {
    var value: T?
        get() = subject.value
        set(value) = subject.onNext(value!!)

    fun observe(): Observable<T> = subject.hide()
}

/** A holder with no value yet. */
object StateHolderCore {
    @JvmStatic
    fun <T : Any> create(): StateHolder<T> = StateHolder(BehaviorSubject.create())
}

/** A holder that starts with a value. */
object EventRequest {
    @JvmStatic
    fun <T : Any> of(initial: T): StateHolder<T> = StateHolder(BehaviorSubject.createDefault(initial))
}
