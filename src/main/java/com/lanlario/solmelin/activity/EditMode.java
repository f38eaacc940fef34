package com.lanlario.solmelin.activity;

/**
 * The editors' edit modes; an editor starts in DEFAULT, mode 1, as MagicActivity's own editMode
 * field does.
 */
final class EditMode {

    static final int DEFAULT = 1;

    private EditMode() {
    }
}
