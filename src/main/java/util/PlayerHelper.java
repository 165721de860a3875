/*
 * Holds a player type chosen through setType and writes it to Hawk under PLAYER_TYPE only when
 * apply runs.
 */
package util;

import androidx.fragment.app.Fragment;

import com.orhanobut.hawk.Hawk;

/**
 * Chooses the player type of the app.
 */
public class PlayerHelper {

    /** The stored player-type setting. */
    public static final String PLAYER_TYPE = "player_type";

    /**
     * Stays 0 if apply runs before any setType.
     */
    private int type;

    public static PlayerHelper from(Fragment fragment) {
        return new PlayerHelper();
    }

    public PlayerHelper setType(int type) {
        this.type = type;
        return this;
    }

    /** Makes the chosen type the app's player type. */
    public void apply() {
        Hawk.put(PLAYER_TYPE, type);
    }
}
