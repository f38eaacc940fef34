/*
 * Holds one mutable static int, count, which starts at zero.
 */
package com.solmelin.slideshow.content;

public final class ContentConstants {
  public static int count;
}
