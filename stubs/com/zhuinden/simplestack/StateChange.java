// Stand-in for simple-stack StateChange: the keys before and after a navigation step, and its direction.
package com.zhuinden.simplestack;

/**
 * This stub has no topPreviousKey, getBackstack or createContext, which simple-stack's StateChange
 * provides.
 */
public class StateChange {
    public static final int REPLACE = 0;
    public static final int BACKWARD = -1;
    public static final int FORWARD = 1;

    private final History<Object> previousKeys;
    private final History<Object> newKeys;
    private final int direction;

    StateChange(History<Object> previousKeys, History<Object> newKeys, int direction) {
        this.previousKeys = previousKeys;
        this.newKeys = newKeys;
        this.direction = direction;
    }

    @SuppressWarnings("unchecked")
    public <T> History<T> getPreviousKeys() {
        return (History<T>) previousKeys;
    }

    @SuppressWarnings("unchecked")
    public <T> History<T> getNewKeys() {
        return (History<T>) newKeys;
    }

    public int getDirection() {
        return direction;
    }

    public <T> T topNewKey() {
        return newKeys.top();
    }

    public boolean isTopNewKeyEqualToPrevious() {
        return !previousKeys.isEmpty() && previousKeys.top().equals(newKeys.top());
    }
}
