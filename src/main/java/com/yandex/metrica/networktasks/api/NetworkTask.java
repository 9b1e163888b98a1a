/*
 * Wraps an UnderlyingNetworkTask in a lifecycle state machine and forwards each state change to
 * the matching hook on that task. The usual order is prepare, enqueue, execute, completeRequest
 * and finish. After SUCCESS or FAILED the task may be enqueued again for another attempt, and
 * remove or fail can cut the cycle short. Each public step tries its transition under the object's
 * lock and calls its hook only when that transition succeeds. The remaining getters pass the
 * executor, the policies and the underlying task's holders through to callers.
 */
package com.yandex.metrica.networktasks.api;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocketFactory;

public class NetworkTask {
    /**
     * Shared between threads. It changes only through transitionTo or inside completeRequest's
     * synchronized block.
     */
    @NonNull
    @GuardedBy("this")
    private TaskState state = TaskState.EMPTY;

    @NonNull
    private final Executor executor;
    @NonNull
    private final IExecutionPolicy executionPolicy;
    @NonNull
    private final ExponentialBackoffPolicy backoffPolicy;
    @NonNull
    private final UnderlyingNetworkTask underlyingTask;
    /**
     * Every condition must agree before shouldTryNextHost can return true.
     */
    @NonNull
    private final List<NetworkTask$ShouldTryNextHostCondition> shouldTryNextHostConditions;
    @NonNull
    private final String tag;

    public NetworkTask(@NonNull final Executor executor,
                @NonNull final IExecutionPolicy executionPolicy,
                @NonNull final ExponentialBackoffPolicy backoffPolicy,
                @NonNull final UnderlyingNetworkTask underlyingTask,
                @NonNull final List<NetworkTask$ShouldTryNextHostCondition> shouldTryNextHostConditions,
                @NonNull final String tag) {
        this.executor = executor;
        this.executionPolicy = executionPolicy;
        this.backoffPolicy = backoffPolicy;
        this.underlyingTask = underlyingTask;
        this.shouldTryNextHostConditions = shouldTryNextHostConditions;
        this.tag = tag;
    }

    /**
     * @return true if task moved to the preparing state and the underlying task was created, otherwise - false
     */
    public boolean prepare() {
        // The && short-circuits, so onCreateTask runs only after the move to PREPARING. If
        // onCreateTask returns false, the state stays PREPARING, and prepare cannot succeed again
        // because PREPARING is reachable only from EMPTY.
        return transitionTo(TaskState.PREPARING) && underlyingTask.onCreateTask();
    }

    /**
     * @return true if task moved to the pending state, otherwise - false
     */
    public boolean enqueue() {
        // Succeeds from PREPARING on the first pass, or from SUCCESS or FAILED when a finished
        // attempt is queued again.
        final boolean isAdded = transitionTo(TaskState.PENDING);
        if (isAdded) {
            underlyingTask.onTaskAdded();
        }
        return isAdded;
    }

    /**
     * @return true if task is expected to be executed now, otherwise - false
     */
    public boolean execute() {
        final boolean isExecuted = transitionTo(TaskState.EXECUTING);
        if (isExecuted) {
            // Advances the attempt first, so that formFullUrl sees the new attempt before the
            // request is performed.
            underlyingTask.getFullUrlFormer().advanceAttempt();
            underlyingTask.getFullUrlFormer().formFullUrl();
            underlyingTask.onPerformRequest();
        }
        return isExecuted;
    }

    /**
     * @return true if task result will be successful, otherwise - false
     */
    public boolean completeRequest() {
        boolean isComplete = false;
        boolean isSuccessful = false;
        synchronized (this) {
            // Passing both targets means the state must be EXECUTING. The lock is held while
            // onRequestComplete runs, so no other transition can slip in between the check and the
            // assignment.
            if (canTransitionTo(TaskState.SUCCESS, TaskState.FAILED)) {
                isComplete = true;
                isSuccessful = underlyingTask.onRequestComplete();
                if (isSuccessful) {
                    state = TaskState.SUCCESS;
                } else {
                    state = TaskState.FAILED;
                }
            }
        }
        if (isComplete) {
            // Runs outside the lock, and only when a SUCCESS or FAILED state was actually set.
            underlyingTask.onPostRequestComplete(isSuccessful);
        }
        return isSuccessful;
    }

    public void finish() {
        TaskState prevState;
        boolean isSuccessfulTransition = false;
        synchronized (this) {
            // The previous state is read under the same lock as the transition (transitionTo
            // re-enters it), so it is exactly the state that FINISHED replaced.
            prevState = state;
            if (transitionTo(TaskState.FINISHED)) {
                isSuccessfulTransition = true;
            }
        }
        if (isSuccessfulTransition) {
            underlyingTask.onTaskFinished();
            // Finishing from PREPARING, PENDING or EXECUTING calls only onTaskFinished, with
            // neither outcome hook.
            if (prevState == TaskState.SUCCESS) {
                underlyingTask.onSuccessfulTaskFinished();
            } else if (prevState == TaskState.FAILED || prevState == TaskState.SHOULD_NOT_EXECUTE) {
                underlyingTask.onUnsuccessfulTaskFinished();
            }
        }
    }

    public void markShouldNotExecute() {
        final boolean isMarked = transitionTo(TaskState.SHOULD_NOT_EXECUTE);
        if (isMarked) {
            underlyingTask.onShouldNotExecute();
        }
    }

    public void fail(@NonNull final Throwable throwable) {
        // Only possible from EXECUTING. After this, completeRequest no longer applies, but enqueue
        // or finish still do.
        if (transitionTo(TaskState.FAILED)) {
            underlyingTask.onRequestError(throwable);
        }
    }

    public void remove() {
        // Allowed from any state except EMPTY, REMOVED and FINISHED.
        if (transitionTo(TaskState.REMOVED)) {
            underlyingTask.onTaskRemoved();
        }
    }

    public synchronized boolean shouldTryNextHost() {
        final boolean canFormNextFullUrl = underlyingTask.getFullUrlFormer().canFormNextFullUrl();
        final int responseCode = underlyingTask.getResponseDataHolder().getResponseCode();
        // An empty condition list leaves this true. For example, if a single condition rejects
        // response code 200, the result is false.
        boolean shouldTryNextHost = true;
        for (NetworkTask$ShouldTryNextHostCondition condition : shouldTryNextHostConditions) {
            if (!condition.shouldTryNextHost(responseCode)) {
                shouldTryNextHost = false;
                break;
            }
        }
        // The state is checked last, but it is read under the same lock that guards every
        // transition.
        return state != TaskState.REMOVED && state != TaskState.FINISHED && canFormNextFullUrl && shouldTryNextHost;
    }

    private synchronized boolean transitionTo(@NonNull final TaskState state) {
        final boolean result = canTransitionTo(state);
        if (result) {
            this.state = state;
        }
        return result;
    }

    // every requested state has to be reachable from the current one
    private synchronized boolean canTransitionTo(@NonNull final TaskState ... newStates) {
        // Starts true, so an empty argument list returns true. Each target overwrites the result,
        // and the loop stops at the first unreachable one. For example, in state EXECUTING, the
        // targets SUCCESS and FAILED both pass.
        boolean result = true;
        for (TaskState newState : newStates) {
            switch (newState) {
                case EMPTY:
                    // EMPTY is only the initial state and can never be entered again.
                    result = false;
                    break;
                case PREPARING:
                    result = state == TaskState.EMPTY;
                    break;
                case EXECUTING:
                case SHOULD_NOT_EXECUTE:
                    result = state == TaskState.PENDING;
                    break;
                case PENDING:
                    // Allowing PENDING from SUCCESS or FAILED is what makes retry cycles possible.
                    result = state == TaskState.PREPARING
                            || state == TaskState.SUCCESS || state == TaskState.FAILED;
                    break;
                case SUCCESS:
                case FAILED:
                    result = state == TaskState.EXECUTING;
                    break;
                case REMOVED:
                    result = state == TaskState.SUCCESS || state == TaskState.FAILED
                            || state == TaskState.SHOULD_NOT_EXECUTE || state == TaskState.PENDING
                            || state == TaskState.PREPARING || state == TaskState.EXECUTING;
                    break;
                case FINISHED:
                    // Reachable from any state except EMPTY and REMOVED.
                    result = state != TaskState.EMPTY && state != TaskState.REMOVED;
                    break;
                default:
                    result = false;
                    break;
            }
            if (!Boolean.TRUE.equals(result)) {
                break;
            }
        }
        return Boolean.TRUE.equals(result);
    }

    /**
     * These getters read through to the underlying task on every call instead of caching its
     * values.
     */
    @NonNull
    public Executor getExecutor() {
        return executor;
    }

    @NonNull
    public IExecutionPolicy getExecutionPolicy() {
        return executionPolicy;
    }

    @NonNull
    public ExponentialBackoffPolicy getBackoffPolicy() {
        return backoffPolicy;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    @NonNull
    public String getDescription() {
        return underlyingTask.description();
    }

    @NonNull
    public UnderlyingNetworkTask getUnderlyingTask() {
        return underlyingTask;
    }

    @NonNull
    public RequestDataHolder getRequestDataHolder() {
        return underlyingTask.getRequestDataHolder();
    }

    @NonNull
    public ResponseDataHolder getResponseDataHolder() {
        return underlyingTask.getResponseDataHolder();
    }

    @NonNull
    public RetryPolicyConfig getRetryPolicyConfig() {
        return underlyingTask.getRetryPolicyConfig();
    }

    @NonNull
    public SSLSocketFactory getSslSocketFactory() {
        return underlyingTask.getSslSocketFactory();
    }

    @Nullable
    public String getFullUrl() {
        // Returns whatever URL the former currently holds.
        return underlyingTask.getFullUrlFormer().getFullUrl();
    }
}
