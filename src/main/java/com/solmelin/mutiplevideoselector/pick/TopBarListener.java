package com.solmelin.mutiplevideoselector.pick;

import org.zenritec.photoselectorforvideo.pick.OnBackPressedListener;

/**
 * The host of MV_TopBar, told when its back button is tapped.
 */
public interface TopBarListener extends OnBackPressedListener {
}
