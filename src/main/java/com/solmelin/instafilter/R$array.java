/*
 * Integer ids for two array resources: the list preference entries and their values.
 */
package com.solmelin.instafilter;

public final class R$array {
    public static final int entries_list_preference = 2130903054;
    public static final int entriesvalue_list_preference = 2130903055;
}
