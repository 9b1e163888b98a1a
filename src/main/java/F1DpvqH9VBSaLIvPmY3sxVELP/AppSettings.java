/*
 * A gate that holds Runnables until setReady opens it, after which whenReady runs each new action
 * at once on the caller's thread. create wraps an Rx Single so that its source is subscribed only
 * after the same gate has opened.
 */
package F1DpvqH9VBSaLIvPmY3sxVELP;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * The attribution gate: work that needs the user's source waits until the SDK has read it.
 */
public class AppSettings {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean ready;

    public synchronized void whenReady(Runnable action) {
        if (ready) {
            action.run();
        } else {
            pending.add(action);
        }
    }

    public void setReady() {
        List<Runnable> actions;
        synchronized (this) {
            ready = true;
            // The actions are copied and run outside the lock, so a slow action does not block
            // threads calling whenReady. A second setReady finds the list empty.
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }

    public AppSettings getEventTracker() {
        return this;
    }

    /** The source, subscribed once the gate is open. */
    public <T> Single<T> create(Single<T> source) {
        // Each subscriber to the returned Single waits on its own, and the source is subscribed
        // only once the gate is open.
        return Single.create(emitter -> whenReady(() -> source.subscribe(emitter::onSuccess, emitter::onError)));
    }
}
