// Stand-in for simple-stack StateChanger: applies a StateChange and signals completion via the Callback.
package com.zhuinden.simplestack;

public interface StateChanger {
    interface Callback {
        void stateChangeComplete();
    }

    void handleStateChange(StateChange stateChange, Callback completionCallback);
}
