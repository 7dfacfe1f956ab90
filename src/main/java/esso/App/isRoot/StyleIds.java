package esso.App.isRoot;

/**
 * Holds a resource id array.
 */
public final class StyleIds {

    /**
     * Only the reference is final, so any caller can change the entry.
     */
    public static final int[] styleIds = new int[] {
            2130903813
    };
}
