/*
 * Holds the config in force as one shared instance: lookups by site key or parse name scan the
 * lists in order, and getSpider creates and initialises a site's spider on first request and
 * caches it by site key. Every list starts empty, so lookups on a fresh instance return null and
 * the getters return empty lists.
 */
package config;

import com.github.catvod.crawler.Spider;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.api.PythonSpiderCompatible;
import com.tornerix.android.tv.bean.Parse;
import com.tornerix.android.tv.bean.Site;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The site config in force: the sites, parses and flags of the config JSON that
 * app.ui.dialog.RemoteConfig loads.
 */
public class SiteConfig {

    /**
     * Replaced as a whole rather than edited in place; volatile makes a new instance visible to
     * every thread at once.
     */
    public static volatile SiteConfig instance = new SiteConfig();

    private List<Site> sites = new ArrayList<>();
    private List<Parse> parses = new ArrayList<>();
    private List<String> flags = new ArrayList<>();
    /**
     * transient, so a JSON reader such as Gson neither writes nor fills it; each instance keeps
     * its own spider cache, and replacing the instance starts an empty one.
     */
    private transient Map<String, Spider> spiders = new HashMap<>();

    public static SiteConfig get() {
        return instance;
    }

    /** The site with that key, or null. */
    public Site getSite(String key) {
        // The first site with an equal key wins when keys repeat.
        for (Site site : sites) if (site.getKey().equals(key)) return site;
        return null;
    }

    /** The site's spider, made once per site. */
    public synchronized Spider getSpider(Site site) {
        // The method is synchronized, so two callers asking for the same site get the same spider
        // and init runs once per key.
        Spider spider = spiders.get(site.getKey());
        if (spider != null) return spider;
        // A Python site (api ending in .py) runs its spider file; any other answers empty.
        spider = site.getApi().endsWith(".py") ? new PythonSpiderCompatible(site.getKey(), site.getApi(), site.getExt()) : new Spider() {};
        // init runs before the spider is cached, so a spider taken from the map has always been
        // initialised; if init throws, nothing is cached.
        spider.init(App.get(), site.getExt());
        spiders.put(site.getKey(), spider);
        return spider;
    }

    public List<String> getFlags() {
        return flags;
    }

    /** The parse with that name, or null. */
    public Parse getParse(String name) {
        // name.equals is called on the argument, so parses with a null name are simply skipped.
        for (Parse parse : parses) if (name.equals(parse.getName())) return parse;
        return null;
    }

    public List<Parse> getParses() {
        return parses;
    }
}
