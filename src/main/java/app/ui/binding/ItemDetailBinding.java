/*
 * Holds typed references to a ConstraintLayout root and seven required children: an icon
 * ImageView, title and subtitle TextViews, a MaterialDivider, a second ImageView, and confirm and
 * cancel MaterialButtons. Callers either inflate a layout resource, which is then passed to bind,
 * or call bind on a view they already have. bind checks the children one at a time in a fixed
 * order. It returns an instance only when all seven are present, and otherwise throws, naming the
 * first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final MaterialDivider divider;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialButton cancelButton;

    private ItemDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull MaterialDivider divider,
            @NonNull ImageView image,
            @NonNull MaterialButton confirmButton,
            @NonNull MaterialButton cancelButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
        this.image = image;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching the view and makes it return the
        // inflated root. The optional attach below is then done with addView.
        final View root = inflater.inflate(2131558477, parent, false);
        // attachToParent true dereferences parent, so a null parent is only valid together with
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View rootView) {
        // The search order is icon, title, subtitle, divider, image, confirmButton, cancelButton.
        // id always holds the id being searched. For example, if the first four are found but
        // image is missing, the exception reports the image id, and confirmButton and cancelButton
        // are never searched.
        int id = 2131361937;
        ImageView icon = ViewBindings.findChildViewById(rootView, 2131361937);
        if (icon != null) {
            id = 2131361938;
            TextView title = ViewBindings.findChildViewById(rootView, 2131361938);
            if (title != null) {
                id = 2131361941;
                TextView subtitle = ViewBindings.findChildViewById(rootView, 2131361941);
                if (subtitle != null) {
                    id = 2131361991;
                    MaterialDivider divider = ViewBindings.findChildViewById(rootView, 2131361991);
                    if (divider != null) {
                        id = 2131362028;
                        ImageView image = ViewBindings.findChildViewById(rootView, 2131362028);
                        if (image != null) {
                            id = 2131362140;
                            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, 2131362140);
                            if (confirmButton != null) {
                                id = 2131362768;
                                MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, 2131362768);
                                if (cancelButton != null) {
                                    // The root is cast only after every child is found. A root
                                    // that is not a ConstraintLayout throws ClassCastException
                                    // here instead of the NullPointerException below.
                                    return new ItemDetailBinding((ConstraintLayout) rootView, icon, title, subtitle, divider, image,
                                            confirmButton, cancelButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // A NullPointerException is used to report a missing required view. The message carries
        // the resource name resolved from id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
