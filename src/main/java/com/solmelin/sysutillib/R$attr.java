/*
 * Generated resource id for the library's custom divider width attribute.
 */
package com.solmelin.sysutillib;

public final class R$attr
{

    public static final int sysutil_dividerWidth = 2130968987;
}
