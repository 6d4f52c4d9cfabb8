/*
 * Both methods start from Arrays.binarySearch on an ascending array, then walk across runs of
 * equal values, since it may return any one of them.
 */
package util;

import java.util.Arrays;

/**
 * Binary searches over sorted arrays.
 */
public final class ArrayUtil {

    /**
     * The index of the last element at or below value; -1 when value lies before the first
     * element, or 0 instead when stayInBounds.
     */
    public static int binarySearchFloor(long[] array, long value, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            // binarySearch returns -p - 1 for insertion point p, so -(index + 2) is p - 1, the
            // last element below value. For {0, 1000, 2500} and 999, binarySearch gives -2 and the
            // floor is 0.
            index = -(index + 2);
        } else {
            while (index + 1 < array.length && array[index + 1] == value) {
                index++;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    /**
     * The index of the first element above value (at or above when inclusive); the array's length
     * when there is none, or length - 1 instead when stayInBounds.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive,
                                       boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            // -(index + 1) is the insertion point, the first element above value: {0, 1000, 2500}
            // and 1500 give 2.
            index = -(index + 1);
        } else if (inclusive) {
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
        } else {
            while (index < array.length && array[index] == value) {
                index++;
            }
        }
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }
}
