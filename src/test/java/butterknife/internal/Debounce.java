/*
 * Sits in DebouncingOnClickListener's package so it can reach the static enabled flag;
 * StandIn.before calls reset.
 */
package butterknife.internal;

/**
 * Bound clicks are dropped until ButterKnife's re-enable task runs on the main looper; a test that
 * ends right after a click leaves it unrun, so the next test starts by re-enabling them.
 */
public class Debounce {
    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
