/*
 * Wraps the inflated offer layout and hands out typed references to its close icon, timer text,
 * two price texts and offer button. inflate creates the view tree and passes it to bind. bind
 * finds every child before it builds the object, so a returned binding always has all five fields
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alterel.ultra.R;
import com.google.android.material.button.MaterialButton;

/** The one-time offer screen (layout offer): close, countdown, crossed-out yearly price, offer price and button. */
public final class OfferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView offerTimerText;
    @NonNull
    public final TextView yearlyPrice;
    @NonNull
    public final TextView oneTimePrice;
    @NonNull
    public final MaterialButton oneTimeOfferButton;

    private OfferBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView offerTimerText,
            @NonNull TextView yearlyPrice, @NonNull TextView oneTimePrice, @NonNull MaterialButton oneTimeOfferButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.offerTimerText = offerTimerText;
        this.yearlyPrice = yearlyPrice;
        this.oneTimePrice = oneTimePrice;
        this.oneTimeOfferButton = oneTimeOfferButton;
    }

    @NonNull
    public static OfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand below, so with attachToParent true the
        // parent must be non-null.
        View root = inflater.inflate(R.layout.offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfferBinding bind(@NonNull View rootView) {
        // Each index in this array pairs with the cast at the same index in the constructor call.
        // Reordering one without the other binds the wrong views.
        int[] ids = {R.id.offer_close, R.id.offer_timer, R.id.offer_yearly_price, R.id.offer_one_time_price, R.id.offer_one_time_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first id it cannot find and names that id by its resource
                // name.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The casts run only after all ids are found. A child of another type, or a root that is
        // not a LinearLayout, throws ClassCastException here.
        return new OfferBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2],
                (TextView) views[3], (MaterialButton) views[4]);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
