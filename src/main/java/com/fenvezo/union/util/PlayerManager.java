/*
 * A process-wide singleton keeps each registered MediaPlayer together with its pause callback, in
 * insertion order. Registering a player asks every other registered player to pause through its
 * callback. Players stay registered until removePlayer is called.
 */
package com.fenvezo.union.util;

import android.media.MediaPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps one native video playing at a time: adding a player pauses the others. */
public final class PlayerManager {
    private static final PlayerManager INSTANCE = new PlayerManager();

    public interface PlayerPauseCallback {
        void onPause(MediaPlayer player);
    }

    private final Map<MediaPlayer, PlayerPauseCallback> players = new LinkedHashMap<MediaPlayer, PlayerPauseCallback>();

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    /**
     * The callbacks run on the caller's thread while the lock is held.
     */
    public synchronized void addPlayer(MediaPlayer player, PlayerPauseCallback callback) {
        for (Map.Entry<MediaPlayer, PlayerPauseCallback> e : players.entrySet()) {
            // The comparison is by identity, so re-adding the same player pauses the others but
            // not itself, and put then replaces its callback.
            if (e.getKey() != player) {
                e.getValue().onPause(e.getKey());
            }
        }
        players.put(player, callback);
    }

    public synchronized void removePlayer(MediaPlayer player) {
        players.remove(player);
    }
}
