// Stand-in for simple-stack's Navigator: install() makes a Backstack for the activity (kept in a
// per-activity map, not across recreation) and sets the StateChanger, which at once receives the initial keys.
package com.zhuinden.simplestack.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.zhuinden.simplestack.Backstack;
import com.zhuinden.simplestack.StateChanger;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class Navigator {
    private static final Map<Activity, Backstack> backstacks = new WeakHashMap<>();

    public static Installer configure() {
        return new Installer();
    }

    public static class Installer {
        private StateChanger stateChanger;

        public Installer setStateChanger(StateChanger stateChanger) {
            this.stateChanger = stateChanger;
            return this;
        }

        /**
         * The container is unused, and with no StateChanger set none is attached; simple-stack's
         * Navigator instead falls back to a default state changer built on that container.
         */
        public Backstack install(Activity activity, ViewGroup container, List<?> initialKeys) {
            Backstack backstack = new Backstack(initialKeys);
            backstacks.put(activity, backstack);
            if (stateChanger != null) backstack.setStateChanger(stateChanger);
            return backstack;
        }
    }

    public static Backstack getBackstack(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Backstack backstack = backstacks.get(context);
        if (backstack == null) throw new IllegalStateException("The backstack within Navigator is not initialized yet.");
        return backstack;
    }

    public static boolean isNavigatorAvailable(Activity activity) {
        return backstacks.containsKey(activity);
    }
}
