/*
 * Empty marker interface, used as the type of FilterBar's listener field.
 */
package org.cynefen.videoeffect.widget;

public abstract interface ControlListener
{
}
