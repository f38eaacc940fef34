/*
 * Editor modes the activity can switch between; AudioTabRunnable, for one, passes Audio to
 * switchMode.
 */
package org.cynefen.videoeffect.activity;

enum EditorTab {
  Effect,
  Effect_Edit,
  Audio,
  Gif,
  Filter,
  Sticker,
  Text,
  Cut,
  Background,
  PIP
}
