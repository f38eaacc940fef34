/*
 * Builds both lists once, when the lazily made singleton is constructed, from asset icon paths and
 * string resources; afterwards the methods only read them. Entries are shared objects, so one
 * TransRes can sit in both lists and reach every caller.
 */
package org.cynefen.slideshow.trans;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;

/**
 * The built-in transitions. Two views of them: the flat list of transitions that can be put
 * between two clips (getCount/getTrans, "none" first), and the picker's list (getResList/getRes),
 * where "random" follows "none" and each family of numbered variants is one group entry that
 * TransGroup opens.
 */
public final class TransitionManager {

    /**
     * Made by the first getInstance call; later calls return it.
     */
    private static TransitionManager instance = null;

    /** Families of numbered variants: group name, icon name, name resources. */
    private static final String[] GROUPS = {"push", "exit", "enter", "blinds", "feather", "gate", "wave"};

    /**
     * Row g names the variants of GROUPS[g], so both arrays must keep equal length and order; the
     * rows hold 4, 4, 4, 6, 6, 10 and 4 variants.
     */
    private static final int[][] GROUP_NAMES = {
            {R.string.trans_o_1, R.string.trans_o_2, R.string.trans_o_3, R.string.trans_o_4},
            {R.string.trans_o_5, R.string.trans_o_6, R.string.trans_o_7, R.string.trans_o_8},
            {R.string.trans_o_13, R.string.trans_o_14, R.string.trans_o_15, R.string.trans_o_16},
            {R.string.trans_blinds_1, R.string.trans_blinds_2, R.string.trans_blinds_3,
                    R.string.trans_blinds_4, R.string.trans_blinds_5, R.string.trans_blinds_6},
            {R.string.trans_feather_1, R.string.trans_feather_2, R.string.trans_feather_3,
                    R.string.trans_feather_4, R.string.trans_feather_5, R.string.trans_feather_6},
            {R.string.trans_gate_1, R.string.trans_gate_2, R.string.trans_gate_3, R.string.trans_gate_4,
                    R.string.trans_gate_5, R.string.trans_gate_6, R.string.trans_gate_7,
                    R.string.trans_gate_8, R.string.trans_gate_9, R.string.trans_gate_10},
            {R.string.trans_wave_1, R.string.trans_wave_2, R.string.trans_wave_3, R.string.trans_wave_4}};

    /**
     * none, gradient, burn, then the 38 family variants: 41 entries.
     */
    private final List<TransRes> transList = new ArrayList<>();
    /**
     * none, random, gradient, burn, then one GROUP entry per family: 11 entries.
     */
    private final List<TransRes> resList = new ArrayList<>();

    private TransitionManager(Context context) {
        // "Non" is the name TransitionListener takes for "remove the transition".
        TransRes none = create(R.string.trans_none, "Non", null, "trans/group/none.jpg");
        transList.add(none);
        resList.add(none);
        // Random is only in the picker list, so getTrans and findByName never return it.
        resList.add(create(R.string.trans_random, "Random", null, "trans/icon/random.jpg"));
        TransRes fade = create(R.string.trans_gradient, "gradient", null, "trans/icon/fade.jpg");
        TransRes burn = create(R.string.trans_burn, "burn", null, "trans/icon/burn.jpg");
        transList.add(fade);
        transList.add(burn);
        resList.add(fade);
        resList.add(burn);
        for (int g = 0; g < GROUPS.length; g++) {
            String icon = "trans/icon/" + GROUPS[g] + ".jpg";
            for (int id : GROUP_NAMES[g]) {
                // The name is the resource entry name less its trans_ prefix, so trans_blinds_2
                // gives blinds_2.
                transList.add(create(id, context.getResources().getResourceEntryName(id)
                        .substring("trans_".length()), GROUPS[g], icon));
            }
            // nameResId 0 makes TransListAdapter.bindRes show the plain family name; the group
            // entry never enters transList, so getGroup and findByName skip it.
            TransRes group = create(0, GROUPS[g], GROUPS[g], icon);
            group.resType = TransRes.ResType.GROUP;
            resList.add(group);
        }
    }

    private static TransRes create(int nameResId, String name, String group, String icon) {
        TransRes res = new TransRes();
        res.nameResId = nameResId;
        res.name = name;
        res.groupName = group;
        res.iconPath = icon;
        res.saveType = TransRes.ResSaveType.ASSETS;
        res.resType = TransRes.ResType.SHADER;
        return res;
    }

    public static void init(Context context) {
        getInstance(context);
    }

    /**
     * Synchronized so two first calls make one instance; the context counts only on the first
     * call, which keeps its application context.
     */
    public static synchronized TransitionManager getInstance(Context context) {
        if (instance == null) {
            instance = new TransitionManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The picker's entries. */
    public final List<TransRes> getResList() {
        // The live list is returned, so changing it changes the picker for every caller.
        return resList;
    }

    public final TransRes getRes(int position) {
        // Out-of-range positions give null, not an exception.
        return position >= 0 && position < resList.size() ? resList.get(position) : null;
    }

    /** Number of transitions, "none" included. */
    public final int getCount() {
        return transList.size();
    }

    public final TransRes getTrans(int index) {
        return index >= 0 && index < transList.size() ? transList.get(index) : null;
    }

    /** The transitions of one group, in order. */
    final List<TransRes> getGroup(String groupName) {
        List<TransRes> list = new ArrayList<>();
        for (TransRes res : transList) {
            // A null groupName matches nothing and gives an empty list; push yields o_1 to o_4, in
            // resource order.
            if (groupName != null && groupName.equals(res.groupName)) {
                list.add(res);
            }
        }
        return list;
    }

    /** The transition of that name (case ignored), or null. */
    public final TransRes findByName(String name) {
        for (TransRes res : transList) {
            // A null name never matches, so it returns null; the first match wins, and Non finds
            // none.
            if (res.name != null && res.name.equalsIgnoreCase(name)) {
                return res;
            }
        }
        return null;
    }
}
