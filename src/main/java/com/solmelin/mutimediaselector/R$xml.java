/*
 * Holds a single integer identifier for an XML resource named file_paths.
 */
package com.solmelin.mutimediaselector;

public final class R$xml {
    // 文件路径
    public static final int file_paths = 2131886081;

    public R$xml() {
    }
}
