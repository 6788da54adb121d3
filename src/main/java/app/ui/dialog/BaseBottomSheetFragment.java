/*
 * Base for bottom sheets whose size comes from the subclass. onCreate applies the sheet style and
 * makes the sheet cancelable. onStart runs once the dialog exists: it finds the sheet container,
 * sets both its layout height and its peek height to getPeekHeight(), and opens it expanded.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.gardavex.KEUFWJUZKIO.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Set in onStart only when the sheet container is found, so it stays null before the first
     * onStart or if the lookup fails.
     */
    public BottomSheetBehavior<FrameLayout> behavior;

    public FrameLayout contentLayout;

    /**
     * Height used for the sheet layout and as its peek height
     */
    public abstract int getPeekHeight();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on BottomSheetDialogFragment building a BottomSheetDialog, which makes this cast
        // hold.
        contentLayout = ((BottomSheetDialog) getDialog())
                .getDelegate().findViewById(R.id.design_bottom_sheet);
        if (contentLayout != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) contentLayout.getLayoutParams();
            layoutParams.height = getPeekHeight();
            contentLayout.setLayoutParams(layoutParams);
            behavior = BottomSheetBehavior.from(contentLayout);
            behavior.setPeekHeight(getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

}
