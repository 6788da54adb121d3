/*
 * Builds a centered placeholder TextView that fills its parent, with 100 pixels of padding above
 * and below.
 */
package app.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view a list shows when it has no items.
 */
public class EmptyViewUtils {

    public static View getEmptyView(Activity activity, RecyclerView recyclerView) {
        TextView view = new TextView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 100, 0, 100);
        view.setText("暂无数据");
        return view;
    }

    public static View createEmptyView(Activity activity, RecyclerView recyclerView) {
        // Returns the same kind of view as getEmptyView; each call makes a new instance, so two
        // lists never share one view.
        return getEmptyView(activity, recyclerView);
    }
}
