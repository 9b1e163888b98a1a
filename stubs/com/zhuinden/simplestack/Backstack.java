// Stand-in for simple-stack Backstack: keeps the history of keys and hands each change to the
// StateChanger, one at a time in order; changes made while none is set wait for setStateChanger. The
// first StateChanger set gets the initial keys (REPLACE, no previous keys). A changer that completes at
// once makes the change synchronous.
package com.zhuinden.simplestack;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class Backstack {
    private History<Object> history = History.from(new ArrayList<>());
    private final Deque<Object[]> queue = new ArrayDeque<>();
    private StateChanger stateChanger;
    private boolean pending;

    public Backstack(List<?> initialKeys) {
        if (initialKeys.isEmpty()) throw new IllegalArgumentException("Initial keys cannot be empty!");
        queue.add(new Object[]{History.from(initialKeys), StateChange.REPLACE});
    }

    public void setStateChanger(StateChanger stateChanger) {
        this.stateChanger = stateChanger;
        runNext();
    }

    public boolean hasStateChanger() {
        return stateChanger != null;
    }

    public boolean isStateChangePending() {
        return pending || !queue.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public <K> History<K> getHistory() {
        return (History<K>) history;
    }

    public void setHistory(List<?> newHistory, int direction) {
        if (newHistory.isEmpty()) throw new IllegalArgumentException("New history cannot be empty!");
        queue.add(new Object[]{History.from(newHistory), direction});
        runNext();
    }

    public void goTo(Object newKey) {
        List<Object> keys = new ArrayList<>();
        int direction = StateChange.FORWARD;
        for (Object key : latestHistory()) {
            keys.add(key);
            if (key.equals(newKey)) {
                direction = StateChange.BACKWARD;
                break;
            }
        }
        if (direction == StateChange.FORWARD) keys.add(newKey);
        setHistory(keys, direction);
    }

    public void replaceTop(Object newTop, int direction) {
        List<Object> keys = new ArrayList<>(latestHistory());
        if (!keys.isEmpty()) keys.remove(keys.size() - 1);
        keys.add(newTop);
        setHistory(keys, direction);
    }

    public boolean goBack() {
        if (isStateChangePending()) return true;
        if (history.size() <= 1) return false;
        setHistory(history.subList(0, history.size() - 1), StateChange.BACKWARD);
        return true;
    }

    public void jumpToRoot(int direction) {
        List<Object> keys = latestHistory();
        setHistory(keys.subList(0, Math.min(1, keys.size())), direction);
    }

    @SuppressWarnings("unchecked")
    private List<Object> latestHistory() {
        return queue.isEmpty() ? history : (List<Object>) queue.getLast()[0];
    }

    @SuppressWarnings("unchecked")
    private void runNext() {
        if (pending || stateChanger == null || queue.isEmpty()) return;
        Object[] next = queue.poll();
        History<Object> newHistory = (History<Object>) next[0];
        pending = true;
        stateChanger.handleStateChange(new StateChange(history, newHistory, (Integer) next[1]), new StateChanger.Callback() {
            private boolean done;

            @Override
            public void stateChangeComplete() {
                // A repeated call is ignored here; simple-stack throws IllegalStateException for
                // it.
                if (done) return;
                done = true;
                history = newHistory;
                pending = false;
                runNext();
            }
        });
    }
}
