package com.solmelin.lib.sysphotoselector;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singleton that counts how many times each photo path is selected. A path with no
 * entry counts as zero. Only getInstance is synchronized.
 */
public final class SelectionCounter {
    private static SelectionCounter instance = null;

    /**
     * Limit of images that can be selected while choosing photos.
     */
    private int limit = 9;

    /**
     * Map for counting pairs <photo path, counts>.
     */
    private HashMap<String, Integer> counts = new HashMap<String, Integer>();

    /**
     * Private constructor, use {@link #getInstance()}.
     */
    private SelectionCounter() {
    }

    /**
     * Get instance of selection counter.
     *
     * @return Counter object.
     */
    public static synchronized SelectionCounter getInstance() {
        if (instance == null) {
            instance = new SelectionCounter();
        }
        return instance;
    }

    /**
     * Add counts from provided map.
     *
     * @param addMap Map with counts to be added.
     */
    public final void addCounts(Map<String, Integer> addMap) {
        // putAll replaces the count of a path already present; it does not sum the two counts.
        this.counts.putAll(addMap);
    }

    /**
     * Removes single photo from selection map.
     *
     * @param key Path to the photo.
     */
    public final void decrement(String key) {
        // A missing key is left untouched. A count that reaches zero removes the key, so
        // isSelected becomes false for that path.
        if (counts.containsKey(key)) {
            int countToDecrement = Integer.valueOf(counts.get(key));
            --countToDecrement;

            if (countToDecrement <= 0) {
                counts.remove(key);
            } else {
                counts.put(key, countToDecrement);
            }
        }
    }

    /**
     * Removes all the photos from selection map.
     */
    public final void reset() {
        this.counts.clear();
    }

    /**
     * Increase counts for image, adding it with a count of 1 when it was not there before.
     *
     * @param key Path to photo to be added.
     */
    public final void increment(String key) {
        if (counts.containsKey(key)) {
            int countToIncrement = Integer.valueOf(counts.get(key));
            ++countToIncrement;

            counts.put(key, countToIncrement);
        } else {
            counts.put(key, 1);
        }
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller change this counter.
     */
    public final HashMap<String, Integer> getCounts() {
        return this.counts;
    }

    /**
     * Checks if picture is in map of selected images.
     *
     * @param key Image path.
     * @return True if it is.
     */
    public final boolean isSelected(String key) {
        return counts.containsKey(key);
    }

    /**
     * Gets integer counts for specified image.
     *
     * @param key Image path.
     * @return Counts.
     */
    public final int getCount(String key) {
        return this.isSelected(key) ? this.counts.get(key) : 0;
    }

    /**
     * Checks if photo selector can select another photo.
     *
     * @return True if it can.
     */
    public final boolean isBelowLimit() {
        // Sums all counts, so one photo picked twice uses two slots. With {a=2, b=3} the sum is 5,
        // which is still below the limit of 9.
        int sum = 0;
        for (Map.Entry<String, Integer> pair : this.counts.entrySet()) {
            sum += Integer.valueOf(String.valueOf(pair.getValue()));

        }
        return sum < this.limit;
    }
}
