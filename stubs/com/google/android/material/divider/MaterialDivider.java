// Stand-in: com.google.android.material.divider.MaterialDivider ships only with material 1.5.0+,
// which the registry does not serve; the build uses material 1.4.0. Only what layouts and view
// bindings need: a View that inflates from XML (its line comes from the layout's background).
package com.google.android.material.divider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MaterialDivider extends View {
    public MaterialDivider(Context context) {
        this(context, null);
    }

    public MaterialDivider(Context context, AttributeSet attrs) {
        // Reads no divider attributes such as thickness, color or insets, unlike Material's
        // divider.
        super(context, attrs);
    }
}
