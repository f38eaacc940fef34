/*
 * Two-value type that tells a text view apart from any other view.
 */
package com.solmelin.instatextview.textview;

public enum ViewType {
    TextView,
    Other;
}
