package org.cynefen.slideshow.view;

import java.util.List;

import org.cynefen.slideshow.utils.ThemeImageLoader;

final class LoadImagesTask implements Runnable {
    LoadImagesTask(SlideController controller, List themes, boolean fromAssets, String rootDir) {
        this.controller = controller;
        this.themes = themes;
        this.fromAssets = fromAssets;
        this.rootDir = rootDir;
    }

    @Override
    public final void run() {
        // Requires the theme to be set, since its baseDir is read. The callback wakes
        // waiters on success and on error alike.
        ThemeImageLoader loader = new ThemeImageLoader(this.controller.context, this.themes, true,
                this.controller.theme.baseDir, this.fromAssets, this.rootDir);
        loader.setListener(new LoadImagesCallback(this));
        loader.load();
    }

    final SlideController controller;
    final List themes;
    final boolean fromAssets;
    final String rootDir;
}
