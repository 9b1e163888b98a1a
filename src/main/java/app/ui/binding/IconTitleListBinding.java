/*
 * Binds a layout with a ConstraintLayout root holding three title-like text views, an icon, a
 * recycler view, a button and one more text view. inflate produces the tree and bind resolves all
 * seven children by ID, throwing on the first absent one. The bound object then serves as a fixed
 * handle: its fields are final, so swapping views requires creating a new binding.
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
import com.lanbelix.sdk.recycler.TerraRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTitleListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TerraRecyclerView recyclerView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * The parameter order matches the order in which bind finds the views, and each field receives
     * the argument of the same name.
     */
    private IconTitleListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull ImageView icon,
            @NonNull TerraRecyclerView recyclerView,
            @NonNull MaterialButton button,
            @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.root = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.button = button;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconTitleListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so layout parameters can be created; attachment is deferred so
        // that bind always receives the inflated root, not the parent.
        View root = inflater.inflate(2131558471, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTitleListBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in declaration order. For example, if only the button is absent, the
        // first four succeed, id is left at the button's ID, the break skips the constructor, and
        // the message names that ID.
        missingId:
        {
            id = 2131362064;
            TextView firstText = ViewBindings.findChildViewById(rootView, 2131362064);
            if (firstText == null) {
                break missingId;
            }
            id = 2131362163;
            TextView secondText = ViewBindings.findChildViewById(rootView, 2131362163);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                break missingId;
            }
            id = 2131362563;
            TerraRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362563);
            if (recyclerView == null) {
                break missingId;
            }
            id = 2131362663;
            MaterialButton button = ViewBindings.findChildViewById(rootView, 2131362663);
            if (button == null) {
                break missingId;
            }
            // This ID also appears in another binding in this package; the lookup is limited to
            // this root, so reuse across layouts does not clash.
            id = 2131362670;
            TextView subtitle = ViewBindings.findChildViewById(rootView, 2131362670);
            if (subtitle == null) {
                break missingId;
            }
            // title uses the imported R class constant, like icon above; both are checked in the
            // same way as the literal IDs.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout; any other root type raises
            // ClassCastException here, after all seven lookups have succeeded.
            return new IconTitleListBinding((ConstraintLayout) rootView, firstText, secondText, icon, recyclerView, button, subtitle, title);
        }
        // Only reached after a break, when id still holds the ID that could not be found;
        // getResourceName turns it into a readable name for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
