/*
 * Binds a form layout with a ConstraintLayout root and exposes six typed children: a Material
 * submit button, two text views, an icon, an editable text field and a Space. inflate creates the
 * tree from a layout resource and delegates to bind, which resolves the six children by ID in
 * declaration order. If every lookup succeeds, the root and children are wrapped in a binding
 * whose fields are final. Otherwise bind throws before any binding object exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputFormBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final MaterialButton submitButton;
    @NonNull public final TextView labelText;
    @NonNull public final TextView hintText;
    @NonNull public final ImageView iconImage;
    @NonNull public final AppCompatEditText inputField;
    @NonNull public final Space spacer;

    /**
     * Private so that instances come only from bind, which makes sure every argument was found and
     * is non-null.
     */
    private InputFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton submitButton,
            @NonNull TextView labelText, @NonNull TextView hintText, @NonNull ImageView iconImage,
            @NonNull AppCompatEditText inputField, @NonNull Space spacer) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.labelText = labelText;
        this.hintText = hintText;
        this.iconImage = iconImage;
        this.inputField = inputField;
        this.spacer = spacer;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootLayout; }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than parent.
        // addView then attaches the root only when asked, which needs a non-null parent.
        View root_view = inflater.inflate(2131558452, parent, false);
        if (attachToParent) parent.addView(root_view);
        return bind(root_view);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View root_view) {
        // Each step records its ID in i before searching, so at the throw i names the view whose
        // lookup failed. When all six are found the method returns and i goes unused.
        int i = 2131362098;
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(root_view, 2131362098);
        if (submitButton != null) {
            i = 2131362099;
            TextView labelText = (TextView) ViewBindings.findChildViewById(root_view, 2131362099);
            if (labelText != null) {
                i = 2131362100;
                TextView hintText = (TextView) ViewBindings.findChildViewById(root_view, 2131362100);
                if (hintText != null) {
                    i = 2131362101;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root_view, 2131362101);
                    if (iconImage != null) {
                        i = 2131362102;
                        AppCompatEditText inputField = (AppCompatEditText) ViewBindings.findChildViewById(root_view, 2131362102);
                        if (inputField != null) {
                            i = 2131362104;
                            Space spacer = (Space) ViewBindings.findChildViewById(root_view, 2131362104);
                            if (spacer != null) return new InputFormBinding((ConstraintLayout) root_view, submitButton, labelText, hintText, iconImage, inputField, spacer);
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded numeric ID into its resource name for the message,
        // which is thrown as a NullPointerException.
        String missing_id = root_view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missing_id));
    }
}
