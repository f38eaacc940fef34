/*
 * Callback that receives the raw response text of a cache fetch, which may be null or empty.
 */
package com.solmelin.videoeditor.material.cache;

public abstract interface StringListener
{
  public abstract void onResult(String result);
}
