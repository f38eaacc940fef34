package com.solmelin.videoeditor.theme.json;

import java.util.List;

/**
 * One screen of an effect: the animations played on it.
 */
public class VIThemeEffectScreen {
    public List<VIThemeEffectAnimation> animations;
}
