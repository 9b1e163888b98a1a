/*
 * Binds a profile-card layout: a ConstraintLayout root with eight required children, namely two
 * images, two text views, a button, a divider and two spacers. inflate builds the card from a
 * layout resource and hands it to bind. bind resolves each child by id in a fixed order and
 * constructs the binding only after every lookup succeeds. If a lookup fails, bind throws with the
 * resource name of the first child that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;

    @NonNull public final ImageView avatarImage;
    @NonNull public final MaterialButton actionButton;
    /**
     * Space views take up room but draw nothing. They are still required, so removing one from the
     * layout makes bind throw.
     */
    @NonNull public final Space bottomSpacer;
    @NonNull public final ImageView badgeImage;
    /**
     * Typed as plain View, so the layout may use any widget for this id.
     */
    @NonNull public final View dividerView;
    @NonNull public final Space topSpacer;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;

    /**
     * Private; bind is the only caller, and it passes views already found under the given root.
     */
    private ProfileCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView avatarImage,
            @NonNull MaterialButton actionButton,
            @NonNull Space bottomSpacer,
            @NonNull ImageView badgeImage,
            @NonNull View dividerView,
            @NonNull Space topSpacer,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
        this.bottomSpacer = bottomSpacer;
        this.badgeImage = badgeImage;
        this.dividerView = dividerView;
        this.topSpacer = topSpacer;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching the card. If attachToParent is true,
        // the parent must be non-null because addView is called on it.
        View root = inflater.inflate(2131558451, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View view) {
        int id;
        // Each lookup stores its id before searching, so a break on null leaves id pointing at the
        // missing child. For example, if the badge image is absent, the avatar and bottom spacer
        // lookups succeed, the badge lookup breaks out, and the message names the badge's id.
        missingId: {
            id = 2131361967;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) break missingId;
            id = 2131361992;
            Space bottomSpacer = (Space) ViewBindings.findChildViewById(view, id);
            if (bottomSpacer == null) break missingId;
            id = 2131362177;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (badgeImage == null) break missingId;
            id = 2131362184;
            // No cast here: any view type found under this id is accepted, whereas the other
            // lookups throw ClassCastException on a type mismatch.
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView == null) break missingId;
            id = 2131362663;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) break missingId;
            id = 2131362684;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) break missingId;
            id = 2131362685;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;
            id = 2131362755;
            Space topSpacer = (Space) ViewBindings.findChildViewById(view, id);
            if (topSpacer == null) break missingId;

            // Reached only when all eight lookups returned views; the root cast requires the given
            // view to be a ConstraintLayout.
            return new ProfileCardBinding(
                    (ConstraintLayout) view,
                    avatarImage,
                    actionButton,
                    bottomSpacer,
                    badgeImage,
                    dividerView,
                    topSpacer,
                    subtitleText,
                    titleText);
        }

        // getResourceName turns the id left by the failed lookup into its resource name for the
        // exception message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
