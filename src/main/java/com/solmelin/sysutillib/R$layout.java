/*
 * Generated resource id for the library's custom progress layout.
 */
package com.solmelin.sysutillib;

public final class R$layout
{

    public static final int bm_progress_custom = 2131427423;
}
