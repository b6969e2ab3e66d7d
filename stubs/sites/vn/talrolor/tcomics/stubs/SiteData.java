// Stand-in for the comic and novel websites used by the tests: the data set (stubs/sites/sites-data.json)
// the pages are rendered from. Start: java -cp <gson.jar>:<classes> vn.talrolor.tcomics.stubs.SitesServer 8089
package vn.talrolor.tcomics.stubs;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SiteData {
    static final class Site {
        int pageSize = 2;          // items per list/search page
        int chapterPageSize = 0;   // EN comic: chapters per details page / ajax page (0 = all)
        Map<String, String> genres = new LinkedHashMap<>(); // path slug -> genre name
        List<Item> items = new ArrayList<>();
    }

    static final class Item {
        String slug, id, title, author, desc, status, cover, time;
        boolean hot, ajaxChapters;
        List<String> genres = new ArrayList<>();
        int[] pages;                                // comics: page-image count of chapter 1..n
        List<Chapter> chapters = new ArrayList<>(); // oldest first; chapter n = index + 1
    }

    static final class Chapter {
        String name, text;
        int pages = 2;
    }

    Map<String, Site> sites = new LinkedHashMap<>();

    static SiteData parse(String json) {
        SiteData d = new Gson().fromJson(json, SiteData.class);
        for (Site s : d.sites.values()) {
            for (Item it : s.items) {
                for (int i = 0; it.pages != null && i < it.pages.length; i++) it.chapters.add(new Chapter());
                for (int i = 0; i < it.chapters.size(); i++) {
                    Chapter c = it.chapters.get(i);
                    if (c.name == null) c.name = "Chapter " + (i + 1);
                    if (it.pages != null) c.pages = it.pages[i];
                }
            }
        }
        return d;
    }

    /** Classpath resource "sites-data.json", else the file stubs/sites/sites-data.json under the working dir. */
    static String loadDefault() throws IOException {
        try (InputStream in = SiteData.class.getResourceAsStream("/sites-data.json")) {
            byte[] bytes = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs", "sites", "sites-data.json"));
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** Items of a list path: a known genre slug filters, anything else lists all. */
    static List<Item> byGenre(Site s, String slug) {
        String genre = slug == null ? null : s.genres.get(slug);
        if (genre == null) return s.items;
        List<Item> out = new ArrayList<>();
        for (Item it : s.items) if (it.genres.contains(genre)) out.add(it);
        return out;
    }

    /** Case-insensitive substring of the title. */
    static List<Item> search(Site s, String q) {
        String k = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        List<Item> out = new ArrayList<>();
        for (Item it : s.items) if (it.title.toLowerCase(Locale.ROOT).contains(k)) out.add(it);
        return out;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) return page <= 1 ? all : Collections.<T>emptyList();
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= all.size()) return Collections.emptyList();
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static Item find(Site s, String slug) {
        for (Item it : s.items) if (it.slug.equals(slug)) return it;
        return null;
    }

    static Item findById(Site s, String id) {
        for (Item it : s.items) if (id.equals(it.id)) return it;
        return null;
    }

    /** Chapters newest first, as every site lists them. */
    static List<Integer> newestFirst(Item it) {
        List<Integer> out = new ArrayList<>();
        for (int n = it.chapters.size(); n >= 1; n--) out.add(n);
        return out;
    }

    /** VN novel chapter file name the app synthesises from a chapter name (ParseDataVN.formatHrefChapterNovel). */
    static String vnChapterSlug(String name) {
        String t = name.toLowerCase(Locale.ROOT);
        if (name.contains(":")) t = t.split(":")[0];
        return t.replace(" - ", " ").replace(" ", "-").replace("chương", "chuong").replace("quyển", "quyen");
    }
}
