package org.cynefen.lib.filter.gpu.magicfinger.model;

/**
 * Holds the one MagicFingerManager, made on first use.
 */
final class ManagerHolder {
    static final MagicFingerManager instance = new MagicFingerManager((byte) 0);
}
