/*
 * Holds typed references to a LinearLayout root holding a ViewPager2 and a BottomNavigationView.
 * inflate creates the tree from a layout resource, optionally adds it to the parent, and calls
 * bind. bind finds the pager first and then the navigation view, and it builds an instance only
 * when both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final BottomNavigationView navigation;

    private MainContentBinding(
            @NonNull LinearLayout rootView,
            @NonNull ViewPager2 pager,
            @NonNull BottomNavigationView navigation) {
        this.rootView = rootView;
        this.pager = pager;
        this.navigation = navigation;
    }

    /**
     * The return type narrows ViewBinding's View to LinearLayout, so callers can use the root as a
     * LinearLayout without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached so that the return value is the new root. Attaching
        // happens only if attachToParent is true, and that needs a non-null parent.
        final View root = inflater.inflate(2131558467, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainContentBinding bind(@NonNull View rootView) {
        // The navigation view is searched only after the pager is found. id reflects the pending
        // lookup, so a missing pager is reported before the navigation view is ever checked.
        int id = 2131362148;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, 2131362148);
        if (pager != null) {
            id = 2131362472;
            BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, 2131362472);
            if (navigation != null) {
                // bind's argument must be a LinearLayout, or this cast throws ClassCastException.
                return new MainContentBinding((LinearLayout) rootView, pager, navigation);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
