/*
 * Reuses the daily player but builds its length list from files on disk instead of a server reply,
 * and turns off the play report. The parent's onCreate calls loadMeditation, so list, showLengths
 * and the shared views work unchanged.
 */
package com.ZalneRen.activities.Music;

import android.graphics.BitmapFactory;
import android.view.View;

import com.ZalneRen.activities.DailyMeditationPlayMusic.DailyMeditationMusicActivity;
import com.ZalneRen.activities.Music.Model.Music;
import com.ZalneRen.utils.Utility;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Plays a downloaded meditation with no network: the files "NAME_N min" in the download folder,
 * one per length, with the cover "NAME.png". Nothing is reported to the server.
 */
public class OfflineMusicActivity extends DailyMeditationMusicActivity {

    @Override
    protected void loadMeditation() {
        meditationName = getIntent().getStringExtra("NAME");
        dateTxt.setText(meditationName);
        favoriteImage.setVisibility(View.GONE);
        File dir = new File(Utility.createDirectoryAndSaveFile());
        // The NAME_ prefix keeps other meditations' files out, and the ".part" check skips files
        // still ending in .part.
        File[] files = dir.listFiles((folder, name) -> name.startsWith(meditationName + "_") && !name.endsWith(".part"));
        list.clear();
        // listFiles returns null when the folder cannot be read. list then stays empty, and play
        // does nothing.
        if (files != null) {
            // Sorts by the number after NAME_, so "NAME_5 min" comes before "NAME_10 min" instead
            // of text order. A name whose part after NAME_ does not start with a number makes
            // parseInt throw.
            Arrays.sort(files, Comparator.comparingInt(file -> Integer.parseInt(file.getName().substring(meditationName.length() + 1).split(" ")[0])));
            for (File file : files) {
                // The label is the text after NAME_. For example, "NAME_10 min" gives "10 min".
                list.add(new Music(file.getAbsolutePath(), file.getName().substring(meditationName.length() + 1)));
            }
        }
        showLengths();
        File cover = new File(dir, meditationName + ".png");
        if (cover.exists()) {
            backGroundImage.setImageBitmap(BitmapFactory.decodeFile(cover.getAbsolutePath()));
        }
        preogressBr.setVisibility(View.GONE);
    }

    /**
     * Empty, so a completed offline play sends nothing.
     */
    @Override
    protected void onMeditationPlayed() {
    }
}
