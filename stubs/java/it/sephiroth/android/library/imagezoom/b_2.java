/*
 * Stand-in for the image-matrix listener of the imagezoom build this app was compiled against
 * (it.sephiroth.android.library.imagezoom): the served 2.3.0 has no such listener. The editors
 * set one with ImageViewTouchEx.a(b_2), or clear it with a((b_2) null); a() is called each time
 * the image matrix changes (zoom, pan, fit or a new bitmap).
 */
package it.sephiroth.android.library.imagezoom;

public interface b_2 {
    void a();
}
