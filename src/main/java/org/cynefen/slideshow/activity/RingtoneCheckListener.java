/*
 * Highlights the chosen ringtone-type radio button. On each check change in the group, the three
 * known buttons inside the given view return to the menu text color, then the newly checked button
 * takes the theme assistant color.
 */
package org.cynefen.slideshow.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.cynefen.musicvideo.slideshowtemp.R;

final class RingtoneCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ShareActivity activity;
    final View view;

    RingtoneCheckListener(ShareActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Order matters: all three buttons are reset before checkedId is colored, so exactly one stays
     * highlighted. Coloring first would let the reset overwrite the checked button.
     */
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ((RadioButton) view.findViewById(R.id.rb_ringtone)).setTextColor(activity.getResources().getColor(R.color.colorMenuText));
        ((RadioButton) view.findViewById(R.id.rb_notification)).setTextColor(activity.getResources().getColor(R.color.colorMenuText));
        ((RadioButton) view.findViewById(R.id.rb_alarm)).setTextColor(activity.getResources().getColor(R.color.colorMenuText));
        ((RadioButton) view.findViewById(checkedId)).setTextColor(activity.getResources().getColor(R.color.theme_assistant_color));
    }
}
