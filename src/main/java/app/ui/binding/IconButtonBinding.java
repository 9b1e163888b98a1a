/*
 * Binds a layout with a ConstraintLayout root to its Material button, image icon and text label.
 * inflate creates the tree and delegates to bind, which checks that all three children are present
 * and then keeps them in final public fields for callers to use directly.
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
import androidx.recyclerview.R;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * Private; bind is the only caller, so no field can be null.
     */
    private IconButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button,
            @NonNull ImageView icon,
            @NonNull TextView label) {
        this.root = rootView;
        this.button = button;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated view itself is returned and then bound; when
        // attachToParent is true the view is added to the parent afterwards, giving the same end
        // state as inflating attached.
        View root = inflater.inflate(2131558462, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconButtonBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order button, icon, label; when several are absent, only the first
        // missing one in that order is reported, because the break leaves id at its value.
        missingId:
        {
            id = 2131362132;
            MaterialButton button = ViewBindings.findChildViewById(rootView, 2131362132);
            if (button == null) {
                break missingId;
            }
            // The icon ID comes from the imported R class rather than a literal, but it is checked
            // the same way as the others.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                break missingId;
            }
            id = 2131362684;
            TextView label = ViewBindings.findChildViewById(rootView, 2131362684);
            if (label == null) {
                break missingId;
            }
            return new IconButtonBinding((ConstraintLayout) rootView, button, icon, label);
        }
        // Reached only through a break; builds the message from the resource name of the last ID
        // tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
