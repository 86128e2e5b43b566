/*
 * Holds one mutable static flag, returnExpected, which starts false.
 */
package app.ui;

public class AppFlags {
    public static boolean returnExpected = false;
}
