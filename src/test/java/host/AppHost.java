/*
 * Builds MainActivity against a StandInServer on a free port. It then plays each step on the
 * activity now on top, found by current, and on the topmost window, found by top, idling the main
 * looper after every step. The static shown stack and current keep the screen order: recorded
 * start intents are built into activities and pushed, finished ones popped. At the end the decor
 * view and any dialog are laid out at 1080x1920, drawn into one bitmap, and their texts are
 * printed by print before the bitmap is saved as target/screen.png.
 */
package host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gardavex.KEUFWJUZKIO.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start: starts the backend stand-in (stubs/backend), launches the launcher activity with its
 * Application class under Robolectric, plays the steps given in -Dsteps (";"-separated: "type ID TEXT", "tap ID-OR-TEXT",
 * "enter ID" (the Enter key), "back"), then prints the texts the screen shows and saves a PNG of it under target/.
 * Run: mvn -q test -Dtest=AppHost [-Dsteps="..."]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick a free port; the API base URL and the update.url property
        // both point at it before any activity is built.
        backend.StandInServer server = backend.StandInServer.start(0);
        app.net.ApiConfig.baseUrl = server.url();
        new app.net.RetrofitClient();
        System.setProperty("update.url", server.url());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher activity is the bottom of the shown stack, below which current never pops.
        shown.push(activity);
        settle();
        String steps = System.getProperty("steps", "");
        // An empty -Dsteps splits into one empty string, which the isEmpty check skips, so no step
        // runs.
        for (String step : steps.split(";")) {
            // At most three parts keep spaces in the text, e.g. "type comment_et hello there"
            // gives type, comment_et and "hello there".
            String[] p = step.trim().split(" ", 3);
            if (p[0].isEmpty()) continue;
            // Each step first brings the activity up to date, so it acts on the screen the
            // previous step left.
            activity = current(activity);
            View root = top(activity);
            if (p[0].equals("type")) {
                ((EditText) root.findViewById(id(activity, p[1]))).setText(p[2]);
            } else if (p[0].equals("tap")) {
                // For tap, the second and third parts are rejoined so a label with a space is
                // searched as one text.
                View v = find(root, p.length > 2 ? p[1] + " " + p[2] : p[1], activity);
                if (v == null) throw new IllegalArgumentException("nothing to tap: " + step + " on " + activity.getClass().getSimpleName());
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent(); // as a touch would
                v.performClick();
            } else if (p[0].equals("enter")) {
                View v = root.findViewById(id(activity, p[1]));
                // Down then up, the pair a real key press sends, so listeners acting on either
                // event get it.
                v.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
                v.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
            } else if (p[0].equals("push")) {
                // substring(5) drops "push " (five characters) and sends the rest of the step as
                // the message text of a message-received broadcast.
                activity.sendBroadcast(new android.content.Intent(cn.jpush.android.api.JPushInterface.ACTION_MESSAGE_RECEIVED)
                        .putExtra(cn.jpush.android.api.JPushInterface.EXTRA_MESSAGE, step.trim().substring(5)));
            } else if (p[0].equals("back")) {
                activity.onBackPressed();
            }
            settle();
            // Prints the latest toast once the step has settled.
            if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        }
        activity = current(activity);
        settle();
        // The decor view is measured and laid out at exactly 1080x1920 before drawing and
        // printing, because print relies on the layout positions.
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        print(root, 0);
        View dialog = top(activity);
        // A dialog on top is measured up to 1080x1920 and drawn centred over a dimmed screen; e.g.
        // a 600x400 dialog is drawn from (240, 760).
        if (dialog != root) {
            System.out.println("== dialog ==");
            dialog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
            canvas.drawColor(0x99000000);
            canvas.translate((1080 - dialog.getWidth()) / 2f, (1920 - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            print(dialog, 0);
        }
        // The path is relative to the working directory the test runs in; the PNG is written at
        // quality 100.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
        server.stop();
    }

    /** The window on top: the last showing dialog of this activity, else the activity's. */
    private static View top(Activity activity) {
        // Each shown dialog's context is unwrapped through its ContextWrapper layers until it is
        // this activity or cannot go further, so other activities' dialogs are skipped; the last
        // matching showing dialog wins.
        View top = activity.getWindow().getDecorView();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.content.Context c = dialog.getContext();
            while (c instanceof android.content.ContextWrapper && c != activity) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            if (c == activity && dialog.isShowing()) top = dialog.getWindow().getDecorView();
        }
        return top;
    }

    /** The activities on screen, the top one first. */
    private static final java.util.Deque<Activity> shown = new java.util.ArrayDeque<>();

    /** The activity the app started last, built as Robolectric's host would; a finished one gives way to the one below. */
    private static Activity current(Activity activity) {
        // Finished activities are popped, but one is always kept, so a finished launcher is still
        // returned rather than an empty stack.
        while (activity.isFinishing() && shown.size() > 1) {
            shown.pop();
            activity = shown.peek();
        }
        // Every intent recorded since the last call is built, set up, pushed and settled in turn,
        // so the last started ends on top; intents recorded while building are taken by the same
        // loop.
        android.content.Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        while (next != null) {
            try {
                // Only explicit intents with a component name can be built here.
                Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(c, next).setup().get();
                shown.push(activity);
                settle();
            } catch (ClassNotFoundException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
            next = shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        return activity;
    }

    private static void settle() throws InterruptedException {
        // A hundred rounds of idling with 20 ms sleeps, about two seconds, give background replies
        // time to post back and run on the main thread.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * getIdentifier returns 0 when no id has that name, which find uses to fall back to a text
     * search.
     */
    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static View find(View root, String idOrText, Activity activity) {
        int id = id(activity, idOrText);
        View v = id != 0 ? root.findViewById(id) : null;
        return v != null ? v : byText(root, idOrText);
    }

    private static View byText(View v, String text) {
        // Depth-first in child order, returning the first TextView with exactly this text whose
        // own visibility is VISIBLE; parents' visibility is not checked.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the views that lie on the screen (x: the parent's left edge on it). */
    private static void print(View v, int x) {
        // left is the view's x on the screen; a view that is not visible or lies wholly outside 0
        // to 1080 is skipped together with its children.
        int left = x + v.getLeft();
        if (v.getVisibility() != View.VISIBLE || left >= 1080 || left + v.getWidth() <= 0) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Ids whose top byte is 0x7f belong to the app's own resources, so only they get an
            // entry name; any other id prints an empty name.
            String name = (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
            System.out.println((v instanceof EditText ? "[input " : "[") + name + "] " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            // Children are shifted by this view's horizontal scroll, so sideways-scrolled content
            // is checked where it is drawn.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), left - v.getScrollX());
        }
    }
}
