/*
 * Binds a panel layout with a ConstraintLayout root to five typed children: a title and a subtitle
 * text view, an icon, a TerraRecyclerView and a Material action button. inflate builds the tree
 * from a layout resource and passes the root to bind, and bind can also wrap a tree created
 * elsewhere. Lookups proceed in a fixed order and stop at the first missing view. That view's
 * resource name goes into the thrown exception.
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

public final class RecyclerPanelBinding2 implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final TextView titleText;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView subtitleText;
    @NonNull public final TerraRecyclerView recyclerView;
    @NonNull public final MaterialButton actionButton;

    private RecyclerPanelBinding2(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
            @NonNull ImageView iconImage, @NonNull TextView subtitleText,
            @NonNull TerraRecyclerView recyclerView, @NonNull MaterialButton actionButton) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootLayout; }

    @NonNull
    public static RecyclerPanelBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and given parent's layout parameters. It is added to
        // parent only when attachToParent is true, so a null parent is allowed only in the false
        // case.
        View root_view = inflater.inflate(2131558470, parent, false);
        if (attachToParent) parent.addView(root_view);
        return bind(root_view);
    }

    @NonNull
    public static RecyclerPanelBinding2 bind(@NonNull View root_view) {
        int i = 2131362014;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root_view, 2131362014);
        if (titleText != null) {
            // Unlike the other lookups, this ID is read from a constant rather than a literal. i
            // is still set to it first, so a failure here reports it by name.
            i = R.id.icon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root_view, R.id.icon);
            if (iconImage != null) {
                i = 2131362546;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(root_view, 2131362546);
                if (subtitleText != null) {
                    i = 2131362563;
                    TerraRecyclerView recyclerView = (TerraRecyclerView) ViewBindings.findChildViewById(root_view, 2131362563);
                    if (recyclerView != null) {
                        i = 2131362663;
                        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(root_view, 2131362663);
                        // The root is cast to ConstraintLayout and the binding built only after
                        // all five children are found. A different root type raises a
                        // ClassCastException.
                        if (actionButton != null) return new RecyclerPanelBinding2((ConstraintLayout) root_view, titleText, iconImage, subtitleText, recyclerView, actionButton);
                    }
                }
            }
        }
        String missing_id = root_view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missing_id));
    }
}
