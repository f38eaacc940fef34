/*
 * Public class with no members, so it declares no behaviour and holds no state.
 */
package com.solmelin.instatextview.online;

public final class OnlinePlaceholder {

}
