/*
 * Plays short sound effects through one lazily created SoundPool shared by all callers. The first
 * play of a raw resource only starts loading it and queues the request. onSoundLoaded then plays
 * it once loading succeeds, and later plays of a loaded sound start at once. Both entry points are
 * synchronized on the class, so load callbacks and play calls never change the maps and sets at
 * the same time.
 */
package com.zalvero.medievalfantasy;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Lightweight sound effects using SoundPool (low-latency press sounds).
 * Usage: SoundEffects.play(context, R.raw.click_sound);
 */
public final class SoundEffects {

    /**
     * Created on the first play request; it allows at most four streams at once.
     */
    private static SoundPool soundPool;

    /**
     * Maps a raw resource id to its pool sound id. An entry exists from the start of loading until
     * a failed load removes it.
     */
    private static final Map<Integer, Integer> soundIdByRes = new HashMap<>();
    private static final Set<Integer> loadedSoundIds = new HashSet<>();
    /** Sound IDs we were asked to play before they finished loading. */
    private static final Set<Integer> playWhenLoaded = new HashSet<>();
    /**
     * Stream started by the most recent play. Zero means none, which is also what SoundPool.play
     * returns when it fails.
     */
    private static int lastStreamId = 0;

    private SoundEffects() {
    }

    public static synchronized void play(Context context, int rawResId) {
        try {
            if (soundPool == null) {
                AudioAttributes attrs = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();
                soundPool = new SoundPool.Builder()
                        .setMaxStreams(4)
                        .setAudioAttributes(attrs)
                        .build();
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool pool, int soundId, int status) {
                        onSoundLoaded(soundId, status);
                    }
                });
            }

            Integer soundId = soundIdByRes.get(rawResId);
            if (soundId == null) {
                soundId = soundPool.load(context.getApplicationContext(), rawResId, 1);
                // load returns 0 on failure. Nothing is cached in that case, so the next call for
                // this resource tries loading again.
                if (soundId == 0) {
                    return;
                }
                soundIdByRes.put(rawResId, soundId);
                playWhenLoaded.add(soundId);
                return;
            }

            // Play now if loaded, otherwise once loading completes
            if (loadedSoundIds.contains(soundId)) {
                playNow(soundId);
            } else {
                playWhenLoaded.add(soundId);
            }
        } catch (Exception ignored) {
            // Never let sound break gameplay
        }
    }

    private static synchronized void onSoundLoaded(int soundId, int status) {
        try {
            // A status of 0 means the sample loaded.
            if (status != 0) {
                // Load failed — drop from maps so caller can retry later
                playWhenLoaded.remove(soundId);
                // Removes the single mapping whose value is this sound id, so a later play of that
                // resource starts a fresh load.
                soundIdByRes.values().remove(Integer.valueOf(soundId));
                return;
            }
            loadedSoundIds.add(soundId);
            if (playWhenLoaded.remove(soundId)) {
                playNow(soundId);
            }
        } catch (Exception ignored) {}
    }

    private static void playNow(int soundId) {
        // Stops the previous effect started from here, so rapid taps restart the sound instead of
        // layering copies of it.
        if (lastStreamId != 0) {
            soundPool.stop(lastStreamId);
        }
        lastStreamId = soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }
}
