// Stand-in for the comic and novel websites used by the tests: maps a site path to a page rendered in the shape
// the app's parsers read (server/vn, en, thailand, indo ParseData*, ConnectToApi*). Links are site-relative
// (no leading "/"), except EN-novel chapter links, which the app resolves with abs:href; images are absolute.
// Start: java -cp <gson.jar>:<classes> vn.talrolor.tcomics.stubs.SitesServer 8089
package vn.talrolor.tcomics.stubs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import vn.talrolor.tcomics.stubs.SiteData.Chapter;
import vn.talrolor.tcomics.stubs.SiteData.Item;
import vn.talrolor.tcomics.stubs.SiteData.Site;

final class SitePages {
    static final class Reply {
        final int status;
        final String type, body;
        Reply(int status, String type, String body) { this.status = status; this.type = type; this.body = body; }
    }

    private final SiteData data;
    private Matcher m;
    SitePages(SiteData data) { this.data = data; }

    /** site = path prefix; rest = path below it; b = "http://host:port/". Null means 404. */
    synchronized Reply render(String site, String rest, Map<String, String> q, Map<String, String> form, String b) {
        Site s = data.sites.get(site);
        if (s == null) return null;
        switch (site) {
            case "vn": return vn(s, rest, q, b);
            case "en": return en(s, rest, q, b);
            case "novel-vn": return novelVn(s, rest, q, b);
            default: return madara(site, s, rest, q, form, b); // th, id, novel-en
        }
    }

    // ---- VN comic: ParseDataVN, wrapper div.main_content
    private Reply vn(Site s, String rest, Map<String, String> q, String b) {
        if (rest.isEmpty()) return page("div class='main_content'", "Trang chủ", vnSchedule(s) + vnList(b, SiteData.page(s.items, 1, s.pageSize)));
        if (re("tim-kiem/trang-(\\d+)(\\.html)?/?", rest))
            return page("div class='main_content'", "Tìm kiếm", vnList(b, SiteData.page(SiteData.search(s, q.get("q")), num(m.group(1)), s.pageSize)));
        if (re("truyen-tranh/(.+)-chap-(\\d+)\\.html", rest)) {
            Item it = SiteData.find(s, m.group(1));
            int n = num(m.group(2));
            if (it == null || n > it.chapters.size()) return null;
            StringBuilder h = new StringBuilder(f("<h1>%s - Chapter %d</h1>", esc(it.title), n));
            for (int p = 1; p <= it.chapters.get(n - 1).pages; p++)
                // data-cdn (the reader's server 3): the same image at the site's own copy, vn/img/...
                h.append(f("<div class='page-chapter' id='page_%d'><img src='%s' data-original='%2$s' data-cdn='%s'></div>", p, img(b, "vn", it, n, p), img(b + "vn/", "vn", it, n, p)));
            return page("div class='main_content'", it.title, h.toString());
        }
        if (re("truyen-tranh/([^/]+)", rest)) {
            Item it = SiteData.find(s, m.group(1));
            if (it == null) return null;
            StringBuilder h = new StringBuilder(f("<div class='book_info'><div class='book_avatar'><img src='%s%s'></div><div class='book_other'><h1>%s</h1>"
                    + "<ul class='list-info'><li class='author row'><p>Tác giả</p><p>%s</p></li><li class='status row'><p>Tình trạng</p><p>%s</p></li>"
                    + "<li class='row'><p>Cập nhật</p><p>01/05/2024</p></li></ul></div></div><div class='story-detail-info detail-content'><p>%s</p></div><div class='list_chapter'>",
                    b, it.cover, esc(it.title), esc(it.author), esc(it.status), esc(it.desc)));
            for (int n : SiteData.newestFirst(it))
                h.append(f("<div class='works-chapter-item'><a href='%s'>Chapter %d</a></div>", vnChapter(it, n), n));
            return page("div class='main_content'", it.title, h + "</div>");
        }
        if (re("(.+?)/trang-(\\d+)(\\.html)?/?", rest)) { // truyen-moi-cap-nhat/trang-N, top-ngay/trang-N, the-loai/<genre>/trang-N
            String genre = m.group(1).startsWith("the-loai/") ? m.group(1).substring(9) : null;
            return page("div class='main_content'", m.group(1), vnList(b, SiteData.page(SiteData.byGenre(s, genre), num(m.group(2)), s.pageSize)));
        }
        return null;
    }

    private static String vnChapter(Item it, int n) { return "truyen-tranh/" + it.slug + "-chap-" + n + ".html"; }

    private static String vnList(String b, List<Item> items) {
        StringBuilder h = new StringBuilder("<ul class='list_grid grid'>");
        for (Item it : items) {
            h.append(f("<li><div class='book_avatar'><a href='truyen-tranh/%s'><img src='%s%s' data-original='%2$s%3$s'></a></div><div class='top-notice'>"
                            + "<span class='time-ago'>2 giờ trước</span>%s</div><div class='book_info'><h3><a href='truyen-tranh/%1$s'>%s</a></h3>"
                            + "<div class='last_chapter'><a href='%s'>Chapter %d</a></div><div class='list-tags'>", it.slug, b, it.cover,
                    it.hot ? "<span class='type-label hot'>Hot</span>" : "", esc(it.title), vnChapter(it, it.chapters.size()), it.chapters.size()));
            for (String g : it.genres) h.append("<p>").append(esc(g)).append("</p>");
            h.append("</div></div></li>");
        }
        return h + "</ul>";
    }

    private static String vnSchedule(Site s) { // "[HH:mm] Title"; time "now" = the current time
        StringBuilder h = new StringBuilder("<div class='schedule-inner'><ul class='schedule-list'>");
        for (Item it : s.items)
            if (it.time != null) h.append(f("<li><a href='truyen-tranh/%s'>[%s] %s</a></li>", it.slug,
                    "now".equals(it.time) ? new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date()) : it.time, esc(it.title)));
        return h + "</ul></div>";
    }

    // ---- EN comic: ParseDataEN + TasksDataSourceEN, wrapper div.container.mt-2
    private Reply en(Site s, String rest, Map<String, String> q, String b) {
        String wrap = "div class='container mt-2'";
        if (rest.isEmpty()) {
            String act = q.get("act");
            if ("ajax".equals(act)) { // load_list_chapter / load_list_chapter_modal (filtered by keyword), paged by chapterPageSize
                Item it = SiteData.findById(s, q.get("manga_id"));
                if (it == null) return null;
                String key = "load_list_chapter_modal".equals(q.get("code")) ? str(q.get("keyword")).toLowerCase(Locale.ROOT) : "";
                List<Integer> chs = new ArrayList<>();
                for (int n : SiteData.newestFirst(it)) if (it.chapters.get(n - 1).name.toLowerCase(Locale.ROOT).contains(key)) chs.add(n);
                StringBuilder li = new StringBuilder();
                for (int n : SiteData.page(chs, num(q.get("page_num")), s.chapterPageSize)) li.append(enChapterLi(it, n, false));
                // JSON-escaped like the site's answer; the app strips every backslash before parsing
                return new Reply(200, "application/json; charset=utf-8", "{\"list_chap\":\"" + li.toString().replace("/", "\\/") + "\"}");
            }
            String kw = q.get("f[keyword]");
            List<Item> items = kw != null ? SiteData.search(s, kw) : SiteData.byGenre(s, q.get("f[genres]"));
            StringBuilder h = new StringBuilder("<div class='card-body'><div class='row'>");
            for (Item it : SiteData.page(items, num(q.get("pageNum")), s.pageSize))
                h.append(f("<div class='card'><a href='%s/'><img src='%sen/%s' alt='%s'></a><h5><a href='%1$s/'>%4$s</a></h5><ul><li><a href='%s'>%s</a></li></ul></div>",
                        it.slug, b, it.cover, esc(it.title), enChapter(it, it.chapters.size()), esc(last(it).name)));
            return page(wrap, act == null ? "Home" : act, h + "</div></div>");
        }
        if (re("([^/]+)/chapter-(\\d+)/?", rest)) {
            Item it = SiteData.find(s, m.group(1));
            int n = num(m.group(2));
            if (it == null || n > it.chapters.size()) return null;
            // select.select-chapter holds the chapter being read: the app heads the chapter's pages with it and saves it
            String current = f("<option value='%s'>%s</option>", enChapter(it, n), esc(it.chapters.get(n - 1).name));
            String next = n < it.chapters.size() ? f("<a class='next a_next' href='%s'>Next</a>", enChapter(it, n + 1)) : "<a class='next a_next disabled' href='#'>Next</a>";
            StringBuilder h = new StringBuilder(f("<h1>%s - %s</h1><div class='chapter-nav'><select class='select-chapter'>%s</select>%s</div><div class='reading-detail box_doc'>",
                    esc(it.title), esc(it.chapters.get(n - 1).name), current, next));
            for (int p = 1; p <= it.chapters.get(n - 1).pages; p++) h.append(f("<div id='page_%d'><img src='%s'></div>", p, img(b, "en", it, n, p)));
            h.append("</div><ul id='list_chapter_id_modal'>");
            for (int c : SiteData.newestFirst(it)) h.append(enChapterLi(it, c, c == n));
            return page(wrap, it.title, h + "</ul>");
        }
        if (re("([^/]+)/?", rest)) {
            Item it = SiteData.find(s, m.group(1));
            if (it == null) return null;
            StringBuilder h = new StringBuilder(f("<article id='item-detail'><h1 class='title-detail' data-manga='%s'>%s</h1><div class='detail-info'><img src='%sen/%s'>"
                    + "<ul class='list-info'><li class='author row'><p>Author</p><p>%s</p></li><li class='status row'><p>Status</p><p>%s</p></li><li class='row'><p>Release</p><p>2024</p></li>"
                    + "</ul></div><div id='summary_shortened'>%s</div><div class='read-action mt-2'><a href='%s'>Read first</a></div></article><ul class='list-chapter'>",
                    it.id, esc(it.title), b, it.cover, esc(it.author), esc(it.status), esc(it.desc), enChapter(it, 1)));
            for (int n : SiteData.page(SiteData.newestFirst(it), 1, s.chapterPageSize)) h.append(enChapterLi(it, n, false)); // page 1; more via ajax
            return page(wrap, it.title, h + "</ul>");
        }
        return null;
    }

    private static String enChapter(Item it, int n) { return it.slug + "/chapter-" + n + "/"; }

    private static String enChapterLi(Item it, int n, boolean active) {
        return f("<li class='wp-manga-chapter%s'><a href='%s'>%s</a></li>", active ? " active" : "", enChapter(it, n), esc(it.chapters.get(n - 1).name));
    }

    // ---- Madara (WordPress) sites: TH and ID comics (ParseDataThaiLand/Indo), EN novels (ParseDataEN + ConnectToApiNovel); wrapper div.body-wrap
    private Reply madara(String site, Site s, String rest, Map<String, String> q, Map<String, String> form, String b) {
        String wrap = "div class='body-wrap'";
        boolean novel = "novel-en".equals(site);
        if (q.containsKey("s") && (rest.isEmpty() || re("page/?(\\d+)/?", rest))) { // search: page/{p}/?s={q}&post_type=wp-manga
            StringBuilder h = new StringBuilder("<div class='c-tabs-item'>");
            for (Item it : SiteData.page(SiteData.search(s, q.get("s")), rest.isEmpty() ? 1 : num(m.group(1)), s.pageSize))
                h.append(f("<div class='row c-tabs-item__content'><div class='tab-thumb c-image-hover'><a href='%s' title='%s'><img src='%s%s'></a></div>"
                                + "<div class='post-content_item'><div class='summary-content'>%s</div></div>"
                                + "<div class='meta-item latest-chap'><span class='font-meta chapter'><a href='%s'>%s</a></span></div></div>",
                        itemHref(site, it), esc(it.title), b, it.cover, esc(String.join(", ", it.genres)), chapterHref(site, b, it, it.chapters.size()), esc(last(it).name)));
            return page(wrap, "Search", h + "</div>");
        }
        if (rest.isEmpty()) rest = "page/1/";
        // home page/N/ (TH), pageN (ID home "page"+N), manga-genre|genre|novel-genre/<g>/page/N/
        if (re("(?:(?:manga-genre|genre|novel-genre)/([^/]+)/)?page/?(\\d+)/?", rest)) {
            StringBuilder h = new StringBuilder("<div class='page-listing-item'><div class='row'>");
            for (Item it : SiteData.page(SiteData.byGenre(s, m.group(1)), num(m.group(2)), s.pageSize)) {
                String ch = chapterHref(site, b, it, it.chapters.size());
                h.append(f("<div class='page-item-detail %s'><div class='item-thumb'><a href='%s' title='%s'><img src='%s%s'></a></div>"
                                + "<div class='chapter-item'><span class='chapter font-meta'><a href='%s'>%s</a></span><span class='post-on font-meta'><a href='%6$s' title='2 days ago'>2 days ago</a></span></div></div>",
                        novel ? "text" : "manga", itemHref(site, it), esc(it.title), b, it.cover, ch, esc(last(it).name)));
            }
            return page(wrap, "List", h + "</div></div>");
        }
        String dir = novel ? "novel/" : "manga/";
        if (novel && re("wp-admin/admin-ajax\\.php", rest)) { // POST action=manga_get_chapters&manga={id}; 400 otherwise (app then tries {page}/ajax/chapters)
            Item it = "manga_get_chapters".equals(form.get("action")) ? SiteData.findById(s, form.get("manga")) : null;
            return it == null ? new Reply(400, "text/plain", "0") : new Reply(200, "text/html; charset=utf-8", chapterList(site, b, it));
        }
        if (novel && re("novel/([^/]+)/ajax/chapters/?", rest)) {
            Item it = SiteData.find(s, m.group(1));
            return it == null ? null : new Reply(200, "text/html; charset=utf-8", chapterList(site, b, it));
        }
        if (re(dir + "([^/]+)/chapter-(\\d+)/?", rest)) {
            Item it = SiteData.find(s, m.group(1));
            int n = num(m.group(2));
            if (it == null || n > it.chapters.size()) return null;
            Chapter c = it.chapters.get(n - 1);
            if (novel) return page(wrap, c.name, f("<div class='reading-content'><div class='entry-content'><h3>%s</h3><p>%s</p><script>var ad = 1;</script></div></div>", esc(c.name), esc(c.text)));
            StringBuilder h = new StringBuilder(f("<h1>%s - %s</h1><div class='reading-content'>", esc(it.title), esc(c.name)));
            for (int p = 1; p <= c.pages; p++) h.append(f("<div class='page-break no-gaps'><img id='image-%d' src='%s' class='wp-manga-chapter-img'></div>", p - 1, img(b, site, it, n, p)));
            return page(wrap, it.title, h + "</div>");
        }
        if (re(dir + "([^/]+)/?", rest)) {
            Item it = SiteData.find(s, m.group(1));
            if (it == null) return null;
            List<String> g = new ArrayList<>();
            for (String x : it.genres) g.add(f("<a href='%s/%s/' rel='tag'>%s</a>", "th".equals(site) ? "manga-genre" : novel ? "novel-genre" : "genre", slugOf(s, x), esc(x)));
            // views: TH reads the 1st post-content_item, ID and EN novels the 2nd; status: the last one
            return page(wrap, it.title, f("<div class='post-title'><h1>%s</h1></div><div class='summary_image'><a href='%s'><img src='%s%s'></a></div>%s%s%s%s"
                            + "<div class='description-summary'><div class='summary__content'><p>%s</p></div></div>%s", esc(it.title), itemHref(site, it), b, it.cover,
                    "th".equals(site) ? "" : info("Rank", "Rank 1"), info("Views", "1.2K views"), info("Genre(s)", "<div class='genres-content'>" + String.join(", ", g) + "</div>"),
                    info("Status", esc(it.status)), esc(it.desc),
                    it.ajaxChapters ? "<div id='manga-chapters-holder' data-id='" + it.id + "'></div>" : chapterList(site, b, it)));
        }
        return null;
    }

    private static String info(String head, String content) {
        return f("<div class='post-content_item'><div class='summary-heading'><h5>%s</h5></div><div class='summary-content'>%s</div></div>", head, content);
    }

    private static String chapterList(String site, String b, Item it) {
        StringBuilder h = new StringBuilder("<ul class='main version-chap'>");
        for (int n : SiteData.newestFirst(it))
            h.append(f("<li class='wp-manga-chapter'><a href='%s'>%s</a></li>", chapterHref(site, b, it, n), esc(it.chapters.get(n - 1).name)));
        return h + "</ul>";
    }

    private static String itemHref(String site, Item it) { return ("novel-en".equals(site) ? "novel/" : "manga/") + it.slug + "/"; }

    private static String chapterHref(String site, String b, Item it, int n) { // EN novel: absolute, read with abs:href
        return ("novel-en".equals(site) ? b + "novel-en/novel/" : "manga/") + it.slug + "/chapter-" + n + "/";
    }

    // ---- VN novel: ParseDataVN + ConnectToApiNovel, wrapper div#wrap
    private Reply novelVn(Site s, String rest, Map<String, String> q, String b) {
        String wrap = "div id='wrap'";
        if (rest.isEmpty()) rest = "truyen-moi-cap-nhat/trang-1/";
        if (re("tim-kiem/?", rest))
            return page(wrap, "Tìm kiếm", novelVnList(b, SiteData.page(SiteData.search(s, q.get("tukhoa")), num(q.get("paged")), s.pageSize)));
        if (re("api/chapters/([^/]+)/?", rest)) { // {"items":[{"chapter_name":…}]} oldest first
            Item it = SiteData.findById(s, m.group(1));
            if (it == null) return null;
            List<String> names = new ArrayList<>();
            for (Chapter c : it.chapters) names.add("{\"chapter_name\":\"" + c.name.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
            return new Reply(200, "application/json; charset=utf-8", "{\"items\":[" + String.join(",", names) + "]}");
        }
        if (re("(.+?)/trang-(\\d+)/?", rest))
            return page(wrap, m.group(1), novelVnList(b, SiteData.page(SiteData.byGenre(s, m.group(1)), num(m.group(2)), s.pageSize)));
        if (re("([^/.]+)\\.([^/.]+)/?", rest)) { // <slug>.<id>/ ; the app fetches api/chapters/<id> and builds <slug>/<chuong-n>.html from the cover URL "<id>-<slug>_…"
            Item it = SiteData.find(s, m.group(1));
            if (it == null || !m.group(2).equals(it.id)) return null;
            List<String> g = new ArrayList<>();
            for (String x : it.genres) g.add(f("<a href='%s/trang-1/'>%s</a>", slugOf(s, x), esc(x)));
            StringBuilder h = new StringBuilder(f("<div class='col-xs-12 col-info-desc'><h3 class='title'>%s</h3><div class='books'><div class='book'><img src='%s%s'></div></div>"
                            + "<div class='info'><div><h3>Tác giả:</h3><a>%s</a></div><div><h3>Trạng thái:</h3><span class='text-primary'>%s</span></div><div>%s</div></div>"
                            + "<div class='desc-text desc-text-full'>%s</div></div><ul class='list-chapter'>",
                    esc(it.title), b, it.cover, esc(it.author), esc(it.status), String.join(", ", g), esc(it.desc)));
            for (Chapter c : it.chapters) h.append(f("<li><a href='%s/%s.html'>%s</a></li>", it.slug, SiteData.vnChapterSlug(c.name), esc(c.name)));
            return page(wrap, it.title, h + "</ul>");
        }
        if (re("([^/]+)/([^/]+)\\.html", rest)) {
            Item it = SiteData.find(s, m.group(1));
            for (Chapter c : it == null ? new ArrayList<Chapter>() : it.chapters)
                if (SiteData.vnChapterSlug(c.name).equals(m.group(2)))
                    return page(wrap, c.name, f("<a class='truyen-title' href='%s.%s/'>%s</a><h2>%s</h2><div id='chapter-c' class='chapter-c'><p>%s</p><script>var ad = 1;</script></div>",
                            it.slug, it.id, esc(it.title), esc(c.name), esc(c.text)));
        }
        return null;
    }

    private static String novelVnList(String b, List<Item> items) {
        StringBuilder h = new StringBuilder("<div class='list list-truyen'>");
        for (Item it : items)
            h.append(f("<div class='row'><div class='lazyimg' data-image='%s%s' data-desk-image='%1$s%2$s'></div><h3 class='truyen-title'><a href='%s.%s/' title='%s'>%5$s</a></h3>"
                            + "%s%s<span class='author'>%s</span><div class='text-info'><a href='%3$s/%s.html'>%s</a></div></div>", b, it.cover, it.slug, it.id, esc(it.title),
                    "Full".equals(it.status) ? "<span class='label-title label-full'></span>" : "", it.hot ? "<span class='label-title label-hot'></span>" : "",
                    esc(it.author), SiteData.vnChapterSlug(last(it).name), esc(last(it).name)));
        return h + "</div>";
    }

    // ---- helpers
    private static Reply page(String wrapper, String title, String body) {
        return new Reply(200, "text/html; charset=utf-8", f("<!DOCTYPE html><html><head><meta charset='utf-8'><title>%s</title></head><body><%s>%s</div></body></html>",
                esc(title), wrapper, body));
    }

    static String img(String b, String site, Item it, int n, int p) { return b + "img/" + site + "/" + it.slug + "/" + n + "-" + p + ".png"; }

    private static Chapter last(Item it) { return it.chapters.get(it.chapters.size() - 1); }

    private static String slugOf(Site s, String genre) {
        for (Map.Entry<String, String> e : s.genres.entrySet()) if (e.getValue().equals(genre)) return e.getKey();
        return genre.toLowerCase(Locale.ROOT).replace(' ', '-');
    }

    private boolean re(String regex, String s) {
        Matcher x = Pattern.compile(regex).matcher(s);
        if (x.matches()) m = x;
        return x.matches();
    }

    private static int num(String s) {
        try { return s == null ? 1 : Math.max(1, Integer.parseInt(s.trim())); } catch (NumberFormatException e) { return 1; }
    }

    private static String str(String s) { return s == null ? "" : s; }

    private static String f(String fmt, Object... args) { return String.format(Locale.ROOT, fmt, args); }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
