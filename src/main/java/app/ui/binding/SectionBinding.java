/*
 * Binds a section layout with a ConstraintLayout root: a top divider, a recycler view, a label, a
 * button, an icon, a caption and a bottom divider. inflate builds the tree and hands its root to
 * bind, which resolves all seven children in order and throws on the first one that is absent.
 * Callers then use the final public fields directly, and each is non-null once construction
 * succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.lanbelix.sdk.recycler.TerraRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Both divider fields are MaterialDividers but are looked up under different IDs, so each
     * refers to a separate view.
     */
    @NonNull
    public final MaterialDivider divider;

    @NonNull
    public final TerraRecyclerView recyclerView;

    @NonNull
    public final TextView label;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView caption;

    @NonNull
    public final MaterialDivider bottomDivider;

    /**
     * Only bind calls this, after every child has been found, which keeps all fields non-null.
     */
    private SectionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialDivider divider,
            @NonNull TerraRecyclerView recyclerView,
            @NonNull TextView label,
            @NonNull MaterialButton button,
            @NonNull ImageView icon,
            @NonNull TextView caption,
            @NonNull MaterialDivider bottomDivider) {
        this.root = rootView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.label = label;
        this.button = button;
        this.icon = icon;
        this.caption = caption;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false: the parent only shapes layout parameters, and when
        // attachToParent is true the view is added afterwards so bind still gets the inflated
        // root.
        View root = inflater.inflate(2131558454, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionBinding bind(@NonNull View rootView) {
        int id;
        // Each step first writes the ID it is about to look up into id, then searches below
        // rootView; a null result breaks out with id still naming that view.
        missingId:
        {
            id = 2131361991;
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, 2131361991);
            if (divider == null) {
                break missingId;
            }
            id = 2131362200;
            TerraRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362200);
            if (recyclerView == null) {
                break missingId;
            }
            // Four of the IDs here are close in value, but each is looked up separately and mapped
            // to its own field, so their order in the layout does not matter.
            id = 2131362210;
            TextView label = ViewBindings.findChildViewById(rootView, 2131362210);
            if (label == null) {
                break missingId;
            }
            id = 2131362211;
            MaterialButton button = ViewBindings.findChildViewById(rootView, 2131362211);
            if (button == null) {
                break missingId;
            }
            id = 2131362212;
            ImageView icon = ViewBindings.findChildViewById(rootView, 2131362212);
            if (icon == null) {
                break missingId;
            }
            id = 2131362214;
            TextView caption = ViewBindings.findChildViewById(rootView, 2131362214);
            if (caption == null) {
                break missingId;
            }
            // The bottom divider is checked last, so its absence is reported only after the six
            // earlier views were all found.
            id = 2131362754;
            MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, 2131362754);
            if (bottomDivider == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the root passed to bind is not a
            // ConstraintLayout.
            return new SectionBinding((ConstraintLayout) rootView, divider, recyclerView, label, button, icon, caption, bottomDivider);
        }
        // Reached only after a break; the resource name of the failing ID goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
