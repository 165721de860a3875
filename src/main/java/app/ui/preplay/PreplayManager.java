/*
 * Singleton holding one cached ad policy and a flag for whether the cache is filled.
 */
package app.ui.preplay;

import app.config.AdPolicyResponse.AdPolicy;

/** The app's in-memory cache of the pre-play ad policy, read by PreplayAd.load before asking the server. */
public class PreplayManager {

    private static final PreplayManager instance = new PreplayManager();

    private boolean cached;
    private AdPolicy cachedPolicy;

    public static PreplayManager getInstance() {
        return instance;
    }

    public boolean isCached() {
        return cached;
    }

    public AdPolicy getCachedPolicy() {
        return cachedPolicy;
    }

    /**
     * Resets both fields together, so isCached and getCachedPolicy agree afterwards.
     */
    public void clearCache() {
        cached = false;
        cachedPolicy = null;
    }
}
