/*
 * Static helpers that join strings, ints, longs or a Fragment into a String or an open
 * StringBuilder, plus a few arithmetic, logging, checked map-put and Parcel helpers. No method
 * keeps state of its own. The builder variants return the builder so callers can keep appending,
 * as the lock list code does with newBuilderFrom("").append(...).
 */
package app.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.media2.session.IMediaController;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.lock.store.PasswordStore;
import d.g.b.b.e.a.ji1;
import d.g.b.b.e.a.u22;
import d.g.b.b.e.a.wn1;

import java.util.LinkedHashMap;

public class StringHelper {

    /**
     * Concatenates {@code part1 + part2 + part3 + part4} into a {@link StringBuilder},
     * returned as {@link String}, with the initial {@code capacity} hint.
     */
    public static String concatMixed(int capacity, String part1, int part2, String part3,
            int part4) {
        // A negative capacity makes the StringBuilder constructor throw
        // NegativeArraySizeException; the value only sets the starting size otherwise.
        return new StringBuilder(capacity)
                .append(part1)
                .append(part2)
                .append(part3)
                .append(part4)
                .toString();
    }

    /**
     * concatWithLong(16, "id=", 42L, ";") gives "id=42;"; the capacity only sets the starting size
     * of the builder.
     */
    public static String concatWithLong(int capacity, String part1, long part2, String part3) {
        return new StringBuilder(capacity)
                .append(part1)
                .append(part2)
                .append(part3)
                .toString();
    }

    public static double multiplyAdd(double factor1, double factor2, double factor3,
            double addend) {
        // Multiplies left to right, then adds: multiplyAdd(2, 3, 4, 1) is 25.0.
        return (factor1 * factor2) * factor3 + addend;
    }

    public static float scaleAndOffset(float value, float subtrahend, float factor, float addend) {
        // Shifts before scaling: scaleAndOffset(5, 1, 2, 3) is (5 - 1) * 2 + 3 = 11.
        return (value - subtrahend) * factor + addend;
    }

    public static String concatTwo(int capacity, String part1, String part2) {
        // A null part is appended as the text "null".
        return new StringBuilder(capacity)
                .append(part1)
                .append(part2)
                .toString();
    }

    /**
     * Concatenates {@code part1 + part2 + part3} into a {@link StringBuilder}
     * returned as {@link String}, with the initial {@code capacity} hint.
     */
    public static String concatThree(int capacity, String part1, String part2, String part3) {
        return new StringBuilder(capacity)
                .append(part1)
                .append(part2)
                .append(part3)
                .toString();
    }

    public static String concatInt(String part1, int part2) {
        // Concatenation writes part2 in decimal: concatInt("n", -7) gives "n-7".
        return part1 + part2;
    }

    public static String concatFragment(String part1, Fragment fragment, String part3) {
        // The fragment is joined through its toString(); a null fragment gives "null".
        return part1 + fragment + part3;
    }

    public static String concatPair(String part1, String part2) {
        return part1 + part2;
    }

    public static String concatTriple(String part1, String part2, String part3) {
        return part1 + part2 + part3;
    }

    /**
     * Appends to the caller's builder, which keeps both parts afterwards, and returns all of its
     * text. A builder holding "a" with parts "b" and "c" returns "abc".
     */
    public static String appendPair(StringBuilder builder, String part1, String part2) {
        builder.append(part1);
        builder.append(part2);
        return builder.toString();
    }

    /**
     * Same order as concatMixed, but returns the open builder instead of a String.
     */
    public static StringBuilder newBuilderMixed(int capacity, String part1, int part2,
            String part3, int part4) {
        return new StringBuilder(capacity)
                .append(part1)
                .append(part2)
                .append(part3)
                .append(part4);
    }

    public static StringBuilder newBuilderQuad(int capacity, String part1, String part2,
            String part3, String part4) {
        return new StringBuilder(capacity)
                .append(part1)
                .append(part2)
                .append(part3)
                .append(part4);
    }

    public static int scaledSum(int first, int second, int divisor, int addend) {
        // The product is taken first and integer division truncates toward zero: scaledSum(7, 3,
        // 4, 1) is 21 / 4 + 1 = 6. The product can overflow int before the division, and a zero
        // divisor throws ArithmeticException.
        return (first * second) / divisor + addend;
    }

    /**
     * Starts an unsized builder; callers use newBuilderFrom("") as an empty start.
     */
    public static StringBuilder newBuilderFrom(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderWithInt(String part1, int part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3);
    }

    public static StringBuilder newBuilderPair(String part1, String part2) {
        return new StringBuilder().append(part1).append(part2);
    }

    /**
     * Passes each value and message pair to wn1.O before storing. Only key and value reach the
     * map; keyValue and valueValue are separate arguments.
     */
    public static void putBothChecked(ji1 keyValue, String keyMessage, u22 valueValue,
            String valueMessage, LinkedHashMap map, ji1 key, u22 value) {
        wn1.O(keyValue, keyMessage);
        wn1.O(valueValue, valueMessage);
        map.put(key, value);
    }

    public static void logWarningInt(String message, int value, String tag) {
        // Value is appended to message in decimal before logging at warning level.
        Log.w(tag, message + value);
    }

    public static void logVerboseFragment(String message, Fragment fragment, String tag) {
        Log.v(tag, message + fragment);
    }

    /**
     * Same steps as putBothChecked, but with String keys.
     */
    public static void putCheckedPair(String keyValue, String keyMessage, u22 valueValue,
            String valueMessage, LinkedHashMap map, String key, u22 value) {
        wn1.O(keyValue, keyMessage);
        wn1.O(valueValue, valueMessage);
        map.put(key, value);
    }

    public static void logWarningPair(String message, String detail, String tag) {
        Log.w(tag, message + detail);
    }

    public static int lengthPlus(String s, int i) {
        // String.valueOf turns a null s into "null", so lengthPlus(null, 1) is 5 instead of
        // throwing.
        return String.valueOf(s).length() + i;
    }

    public static RemoteException createRemoteException(String operation, Throwable cause) {
        // Logs through PasswordStore.logError, then returns a RemoteException with no cause
        // attached; the caller decides whether to throw it.
        PasswordStore.logError(operation, cause);
        return new RemoteException();
    }

    public static IMediaController readMediaController(Parcel parcel, String descriptor) {
        // enforceInterface reads the interface token and throws SecurityException when it does not
        // match descriptor, so it must come before the binder read.
        parcel.enforceInterface(descriptor);
        return IMediaController.Stub.asInterface(parcel.readStrongBinder());
    }

    public static IObjectWrapper readBinderAndRecycle(Parcel destination) {
        IBinder binder = destination.readStrongBinder();
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(binder);
        // Recycles the parcel after reading, so the caller must not use destination afterwards.
        destination.recycle();
        return result;
    }

    public static String concatWithIntPair(int capacity, String part1, int part2) {
        // The same join as concatInt, but with a builder of the given starting size.
        return new StringBuilder(capacity)
                .append(part1)
                .append(part2)
                .toString();
    }
}
