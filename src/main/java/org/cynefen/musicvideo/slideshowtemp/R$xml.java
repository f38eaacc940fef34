/*
 * Gives each XML resource an ID, starting at 0x7F120000 and rising by one.
 */
package org.cynefen.musicvideo.slideshowtemp;

public final class R$xml {
    public static final int default_workspace = 2131886080;
    public static final int file_paths = 2131886081;
    public static final int remote_config_defaults = 2131886082;
    public static final int searchable = 2131886083;
}
