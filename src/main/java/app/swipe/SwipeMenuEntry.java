package app.swipe;

/**
 * One entry of a SwipeMenuConfig.
 */
public class SwipeMenuEntry {
}
