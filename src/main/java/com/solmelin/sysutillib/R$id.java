/*
 * Generated ids for the library's message view and spinner image view.
 */
package com.solmelin.sysutillib;

public final class R$id
{

    public static final int message = 2131296898;
    public static final int spinnerImageView = 2131297131;
}
