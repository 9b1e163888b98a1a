/*
 * Supplies a one-element list holding the given value, for static list constants.
 */
package solvalor;

import java.util.Collections;

import java.util.List;

/** Wraps a single value into a list. */
public final class ListFactory {
    public static List listOf(Object value) {
        return Collections.singletonList(value);
    }
}
