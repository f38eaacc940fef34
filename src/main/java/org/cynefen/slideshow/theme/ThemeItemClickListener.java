/*
 * Handles taps in the theme list. When the tapped position maps to a theme in the list view's
 * repository and a selection listener is set, it asks the adapter to highlight that position.
 */
package org.cynefen.slideshow.theme;

import android.view.View;
import android.widget.AdapterView;

final class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final ThemeListView themeListView;

    ThemeItemClickListener(ThemeListView themeListView) {
        this.themeListView = themeListView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.themeListView.themeRepository.getTheme(position) != null
                && this.themeListView.selectionListener != null) {
            this.themeListView.adapter.selectPosition(position);
        }
    }
}
