package com.ZalneRen.activities.CategoryEntrance;

import com.ZalneRen.Fragments.CategoriesByIdModel.Meditations;

/**
 * Meditation rows of the search results; RecyclerListAdapter draws them and this is how a tap is told.
 */
public class SearchMeditationAdapter {

    /**
     * Called with the tapped row's position and its meditation.
     */
    public interface OnSelectItem {
        void OnClick(int pos, Meditations meditations);
    }
}
