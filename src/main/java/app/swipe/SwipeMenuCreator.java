/*
 * Callback that fills the given SwipeMenuConfig with menu entries.
 */
package app.swipe;

public interface SwipeMenuCreator {
    void create(SwipeMenuConfig menu);
}
