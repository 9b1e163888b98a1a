/*
 * Holds one process-wide TaskScheduler for main-thread work, built on a Handler for the main
 * Looper. The static field wraps a Callable via TaskRunner.Tasks.create, and getExecutor passes
 * that field to TaskRunner.Tasks.get.
 */
package app.executor;

import TaskFactory.TaskScheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class MainThreadExecutor {
    private static final TaskScheduler executor =
            TaskRunner.Tasks.create(new Callable<TaskScheduler>() {
                @Override
                public TaskScheduler call() throws Exception {
                    return MainThreadHolder.instance;
                }
            });

    /**
     * A nested class initializes only on first access, so the Handler and ButtonState are built
     * when the Callable first reads instance.
     */
    private static final class MainThreadHolder {
        static final TaskScheduler instance =
                new ButtonState(new Handler(Looper.getMainLooper()), false);
    }

    public static TaskScheduler getExecutor() {
        return TaskRunner.Tasks.get(executor);
    }
}
