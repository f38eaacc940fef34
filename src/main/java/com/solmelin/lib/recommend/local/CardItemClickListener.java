/*
 * Click handler for one card row's install text: it reads the row map's package and activity names
 * and passes them to the adapter's listener, if one is set.
 */
package com.solmelin.lib.recommend.local;

import android.view.View;

import java.util.Map;

final class CardItemClickListener implements View.OnClickListener {

    final CardRecommendAdapter adapter;
    final Map item;

    CardItemClickListener(CardRecommendAdapter cardRecommendAdapter, Map itemMap) {
        adapter = cardRecommendAdapter;
        item = itemMap;
    }

    @Override
    public final void onClick(View view) {
        int type = Integer.valueOf(String.valueOf(item.get("type")));
        // String.valueOf turns a missing key into the text "null" rather than null.
        String pkgName = String.valueOf(item.get("packageName"));
        String atyName = String.valueOf(item.get("startActivityName"));

        if (adapter.listener != null) {
            adapter.listener.launchApp(pkgName, atyName);
        }
    }

}
