package solvalor;

import app.sdk.CoreUtils;

import java.util.List;

/** Wraps a single value into a list. */
public final class ListFactory {
    public static List listOf(Object value) {
        return CoreUtils.NonNullLists.unmodifiableListOf(new Object[]{value});
    }
}
