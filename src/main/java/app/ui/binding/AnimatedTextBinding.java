/*
 * Wraps one inflated layout whose root is a ConstraintLayout and holds direct references to its
 * animation view, two text views and a spacer. inflate builds the view tree and passes its root to
 * bind. bind looks up each required child once, fails fast if any is absent, and otherwise stores
 * them in final fields so callers never search the tree again.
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

public final class AnimatedTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView text;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private AnimatedTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animation,
            @NonNull TextView firstText,
            @NonNull Space spacer,
            @NonNull TextView text) {
        this.root = rootView;
        this.animation = animation;
        this.firstText = firstText;
        this.spacer = spacer;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AnimatedTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false because with true LayoutInflater returns the parent
        // instead of the new view; the parent still supplies layout parameters, and attaching is
        // done by hand below.
        View root = inflater.inflate(2131558450, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimatedTextBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path; id is set
        // before each lookup, so after a break it holds the ID of the missing view.
        missingId:
        {
            id = 2131362215;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, 2131362215);
            if (animation == null) {
                break missingId;
            }
            id = 2131362540;
            TextView firstText = ViewBindings.findChildViewById(rootView, 2131362540);
            if (firstText == null) {
                break missingId;
            }
            id = 2131362644;
            Space spacer = ViewBindings.findChildViewById(rootView, 2131362644);
            if (spacer == null) {
                break missingId;
            }
            id = 2131362670;
            TextView text = ViewBindings.findChildViewById(rootView, 2131362670);
            if (text == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new AnimatedTextBinding((ConstraintLayout) rootView, animation, firstText, spacer, text);
        }
        // Converts the numeric ID into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
