package com.lanlario.solmelin.recyclerhelpers;

/**
 * Decides whether an item may move. Both arguments are the holders' adapter positions.
 */
public interface OnItemMoveListener {

    boolean canMove(int src, int target);

}
