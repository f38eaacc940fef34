/*
 * Declares no methods; MasicView only checks whether it holds one.
 */
package com.solmelin.stickerbar.masicview;

public interface MasicListener {

}
