/*
 * Wraps one inflated layout whose root is a ConstraintLayout and holds typed references to eight
 * of its child views: five text views, two spacers and a Lottie animation view. inflate builds the
 * view tree from a layout resource and hands the root to bind. bind looks up each child by ID in a
 * fixed order and calls the private constructor only after every lookup has succeeded, so no field
 * of an instance is ever null. The first lookup that fails ends the search and raises an exception
 * naming that view's resource. Callers read the public final fields directly, and getRoot returns
 * the root for placing on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final Space spacer;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final Space bottomSpacer;

    @NonNull
    public final TextView footerText;

    /**
     * Only bind calls this, and only once all eight lookups have returned non-null views.
     */
    private ItemDetailBinding2(@NonNull ConstraintLayout rootLayout, @NonNull TextView primaryText,
            @NonNull TextView secondaryText, @NonNull TextView tertiaryText, @NonNull Space spacer,
            @NonNull LottieAnimationView animationView, @NonNull TextView captionText,
            @NonNull Space bottomSpacer, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.spacer = spacer;
        this.animationView = animationView;
        this.captionText = captionText;
        this.bottomSpacer = bottomSpacer;
        this.footerText = footerText;
    }

    /**
     * Returns the same view that bind received, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDetailBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout parameters. The view is
        // attached by hand below, which keeps root as the inflated view rather than the parent
        // that inflate returns when it attaches.
        View root = inflater.inflate(2131558449, parent, false);
        // parent is used only on this branch, so a null parent is accepted when attachToParent is
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailBinding2 bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required view was not found; id holds its ID.
        missingId: {
            TextView primaryText;
            // id is set before each lookup so that, if this lookup returns null, the code after
            // the block reports exactly this view.
            id = 2131361844;
            primaryText = (TextView) ViewBindings.findChildViewById(rootView, 2131361844);
            if (primaryText == null) {
                break missingId;
            }

            TextView secondaryText;
            id = 2131361845;
            secondaryText = (TextView) ViewBindings.findChildViewById(rootView, 2131361845);
            if (secondaryText == null) {
                break missingId;
            }

            TextView tertiaryText;
            id = 2131361846;
            tertiaryText = (TextView) ViewBindings.findChildViewById(rootView, 2131361846);
            if (tertiaryText == null) {
                break missingId;
            }

            Space spacer;
            id = 2131361864;
            spacer = (Space) ViewBindings.findChildViewById(rootView, 2131361864);
            if (spacer == null) {
                break missingId;
            }

            LottieAnimationView animationView;
            id = 2131362215;
            animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView,
                    2131362215);
            if (animationView == null) {
                break missingId;
            }

            TextView captionText;
            id = 2131362540;
            captionText = (TextView) ViewBindings.findChildViewById(rootView, 2131362540);
            if (captionText == null) {
                break missingId;
            }

            Space bottomSpacer;
            id = 2131362644;
            bottomSpacer = (Space) ViewBindings.findChildViewById(rootView, 2131362644);
            if (bottomSpacer == null) {
                break missingId;
            }

            TextView footerText;
            id = 2131362670;
            footerText = (TextView) ViewBindings.findChildViewById(rootView, 2131362670);
            if (footerText == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root type fails here
            // with a ClassCastException instead of the missing-view error.
            return new ItemDetailBinding2((ConstraintLayout) rootView, primaryText, secondaryText,
                    tertiaryText, spacer, animationView, captionText, bottomSpacer, footerText);
        }
        // Turns the numeric ID into its resource name for the message. For example, if the third
        // lookup fails, id still holds the value set just before it, because the later assignments
        // never ran.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
