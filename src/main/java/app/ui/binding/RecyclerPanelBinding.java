/*
 * Binds a ConstraintLayout-rooted panel holding a MaterialButton, a TerraRecyclerView, an
 * ImageView and a TextView. The three-argument inflate builds the layout and passes it to bind.
 * bind looks up the four children in order and throws a NullPointerException naming the first
 * missing one; otherwise it returns an instance whose four public fields are non-null.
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
import com.lanbelix.sdk.recycler.TerraRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TerraRecyclerView recyclerView;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final TextView emptyText;

    private RecyclerPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton, @NonNull TerraRecyclerView recyclerView,
            @NonNull ImageView emptyIcon, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root rather
        // than the parent, so bind searches the right tree. Attaching happens afterwards and needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(2131558453, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID for the exception below.
        int id;
        // Each lookup overwrites id first, so a break carries the ID of the view that was not
        // found. For example, a missing emptyIcon stops the search before emptyText is checked,
        // and the message names emptyIcon's resource.
        missingId: {
            id = 2131362071;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131362072;
            TerraRecyclerView recyclerView = (TerraRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362219;
            ImageView emptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = 2131362220;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The root cast requires the bound view to be a ConstraintLayout; any other root type
            // throws ClassCastException even when all four children were found.
            return new RecyclerPanelBinding((ConstraintLayout) rootView, actionButton, recyclerView,
                emptyIcon, emptyText);
        }
        // The failing ID is resolved to its resource name here, so the message reads as the prefix
        // followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
