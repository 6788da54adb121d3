/*
 * A plain View with the one- and two-argument constructors and no drawing of its own, so it shows
 * only its background. XML inflation uses the two-argument constructor.
 */
package com.gardavex.KEUFWJUZKIO.wridge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The upload progress circle of the post screen (only placed in its layout).
 */
public class CircleWaterWaveView extends View {

    public CircleWaterWaveView(Context context) {
        super(context);
    }

    public CircleWaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
