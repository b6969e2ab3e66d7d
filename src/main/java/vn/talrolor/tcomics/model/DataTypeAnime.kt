/*
 * Supplies language-specific browse data: a category list wrapped in a TypeTextModel, a carousel
 * list and a review list of ItemAnime. Each of the three properties is built on first read. Its
 * getter checks the backing field, asks CurrentAppLanguage for the current code, calls the
 * matching private builder and stores the result, so later reads return the stored object without
 * checking the language again. Review builders read animeReview, and carousel builders read the
 * host from InfoAppSingleton. Both are consulted only when their list is first built, so later
 * changes to either do not reach lists that already exist.
 */
package vn.talrolor.tcomics.model

import android.content.Context

import vn.talrolor.tcomics.activity.LanguageActivity
import vn.talrolor.tcomics.localize.CurrentAppLanguage

/**
 * The Context is used only to reach CurrentAppLanguage and InfoAppSingleton. An instance keeps
 * each built value for its whole life, so a language switch shows up only in a new instance or
 * after a property is set back to null.
 */
class DataTypeAnime(private val context: Context) {

    /**
     * Category list for the current language. The setter is the default one, so assigning null
     * makes the next read rebuild from whatever language is current then, while assigning a model
     * makes every read return that model unchanged.
     */
    var data: TypeTextModel? = null
        get() {
            // This null check is what makes the build happen once. The when below runs again only
            // if the field is null again, for example after an explicit reset.
            if (field == null) {
                // English_CODE, VN_CODE and THAILAND each pick their own builder. Every other
                // value, including any code not listed here, falls to the else branch and gets the
                // list from getListTypeIndo, so a language without its own branch shows that list.
                when (CurrentAppLanguage.getInstance(context).currentLanguage) {
                    LanguageActivity.English_CODE -> field = getListTypeStKiss()
                    LanguageActivity.VN_CODE -> field = getListTypeVN()
                    LanguageActivity.THAILAND -> field = getListTypeThaiLand()

                    else -> field = getListTypeIndo()
                }
            }
            return field
        }

    /**
     * Fixed title shared by all four review builders. The getter fills it whenever the field is
     * null, including after null is assigned, so it never returns null and the !! uses in the
     * review builders cannot throw.
     */
    var animeReview: String? = null
        get() {
            // Reached on the first read and again after any null assignment; either way the same
            // fixed title is restored.
            if (field == null) {
                field = "Võ Luyện Đỉnh Phong"
            }
            return field
        }

    /**
     * Carousel items for the current language, chosen by the same switch as data. The getter
     * returns the stored ArrayList itself, so a caller that adds or removes items changes what
     * every later read sees.
     */
    var arraylistSlideAnime: ArrayList<ItemAnime>?= null
        get() {
            if (field == null) {
                // The language is read here at first access, not at construction. For example,
                // creating the object while the language is VN_CODE and switching to THAILAND
                // before the first read yields the list from arrListSlideAnimeThaiLand.
                when (CurrentAppLanguage.getInstance(context).currentLanguage) {
                    LanguageActivity.English_CODE -> field = arrListSlideAnimeEN()
                    LanguageActivity.VN_CODE -> field = arrListSlideAnimeVN()
                    LanguageActivity.THAILAND -> field = arrListSlideAnimeThaiLand()

                    else -> field = arrListSlideAnimeIndo()
                }
            }
            return field
        }

    /**
     * Review list, selected like the other two properties. All four builders return an equal
     * single item, so the language decides only which builder runs, not the content.
     */
    var arrListReview: ArrayList<ItemAnime>?= null
        get() {
            if (field == null) {
                when (CurrentAppLanguage.getInstance(context).currentLanguage) {
                    LanguageActivity.English_CODE -> field = arrListReviewEN()
                    LanguageActivity.VN_CODE -> field = arrListReviewVN()
                    LanguageActivity.THAILAND -> field = arrListReviewThaiLand()

                    else -> field = arrListReviewIndo()
                }
            }
            return field
        }

    /**
     * Builds a one-item list whose first and fourth arguments are both the current animeReview,
     * with an empty second argument and a fixed .jpg address as the third. animeReview is read
     * only at build time, so changing it after arrListReview is built leaves the stored list as it
     * was.
     */
    private fun arrListReviewVN(): ArrayList<ItemAnime> {

        return arrayListOf(
            ItemAnime(animeReview!!, "", "https://i.truyenvua.com/ebook/190x247/vo-luyen-dinh-phong_1514903369.jpg?gt=hdfgdfg&mobile=2", animeReview!!)

            )
    }

    /**
     * Produces the same single item as arrListReviewVN, so the English review list has identical
     * content.
     */
    private fun arrListReviewEN(): ArrayList<ItemAnime> {
        return arrayListOf(
            ItemAnime(animeReview!!, "", "https://i.truyenvua.com/ebook/190x247/vo-luyen-dinh-phong_1514903369.jpg?gt=hdfgdfg&mobile=2", animeReview!!)

            )
    }

    /**
     * Same item again, used by the else branch of arrListReview for any language without its own
     * case.
     */
    private fun arrListReviewIndo(): ArrayList<ItemAnime> {
        return arrayListOf(
            ItemAnime(animeReview!!, "", "https://i.truyenvua.com/ebook/190x247/vo-luyen-dinh-phong_1514903369.jpg?gt=hdfgdfg&mobile=2", animeReview!!)

            )
    }

    /**
     * Same item as the other three review builders, used when the language is THAILAND.
     */
    private fun arrListReviewThaiLand(): ArrayList<ItemAnime> {

        return arrayListOf(
            ItemAnime(animeReview!!, "", "https://i.truyenvua.com/ebook/190x247/vo-luyen-dinh-phong_1514903369.jpg?gt=hdfgdfg&mobile=2", animeReview!!)

            )
    }

    /**
     * Builds the VN_CODE categories. Each TypeAnimeModel gets a text, a Boolean and a relative
     * path. Every path except the placeholder's ends in 'trang-' with nothing after it.
     */
    private fun getListTypeVN(): TypeTextModel {

        var arr: ArrayList<TypeAnimeModel> = ArrayList<TypeAnimeModel>()
        // Index 0 holds empty text, false and an empty path in all four category builders, so real
        // categories start at index 1 in every language.
        arr.add(TypeAnimeModel("", false, ""))
        // The only entry in this list built with true, at index 1, the same position as the true
        // entry in the other three category builders.
        arr.add(TypeAnimeModel("Mới Cập nhật", true, "truyen-moi-cap-nhat/trang-"))

        // Ranking and listing paths have a single slug before 'trang-', e.g. 'top-ngay/trang-' and
        // 'truyen-hoan-thanh/trang-'.
        arr.add(TypeAnimeModel("Top ngày", false, "top-ngay/trang-"))
        arr.add(TypeAnimeModel("Top tuần", false, "top-tuan/trang-"))
        arr.add(TypeAnimeModel("Top tháng", false, "top-thang/trang-"))
        arr.add(TypeAnimeModel("Yêu thích", false, "truyen-yeu-thich/trang-"))
        arr.add(TypeAnimeModel("Truyện mới", false, "truyen-tranh-moi/trang-"))
        arr.add(TypeAnimeModel("Truyện Full", false, "truyen-hoan-thanh/trang-"))
        arr.add(TypeAnimeModel("Con gái", false, "truyen-con-gai/trang-"))
        arr.add(TypeAnimeModel("Con trai", false, "truyen-con-trai/trang-"))

        // Genre paths take the form 'the-loai/<slug>-<number>/trang-', e.g.
        // 'the-loai/manhua-35/trang-'. The number is carried inside the path string, not as a
        // separate field.
        arr.add(TypeAnimeModel("Đam mỹ", false, "the-loai/dam-my-93/trang-"))
        arr.add(TypeAnimeModel("Action", false, "the-loai/action-26/trang-"))
        arr.add(TypeAnimeModel("Anime", false, "the-loai/anime-62/trang-"))

        arr.add(TypeAnimeModel("Manhua", false, "the-loai/manhua-35/trang-"))
        arr.add(TypeAnimeModel("Detective", false, "the-loai/detective-100/trang-"))
        arr.add(TypeAnimeModel("Historical", false, "the-loai/historical-51/trang-"))
        arr.add(TypeAnimeModel("Manhwa", false, "the-loai/manhwa-49/trang-"))
        arr.add(TypeAnimeModel("Romance", false, "the-loai/romance-36/trang-"))
        arr.add(TypeAnimeModel("Xuyên Không", false, "the-loai/xuyen-khong-88/trang-"))
        arr.add(TypeAnimeModel("Adventure", false, "the-loai/adventure-27/trang-"))
        arr.add(TypeAnimeModel("Drama", false, "the-loai/drama-29/trang-"))
        arr.add(TypeAnimeModel("Sports", false, "the-loai/sports-57/trang-"))
        arr.add(TypeAnimeModel("Sci-fi", false, "the-loai/sci-fi-43/trang-"))
        arr.add(TypeAnimeModel("Chuyển sinh", false, "the-loai/chuyen-sinh-91/trang-"))
        arr.add(TypeAnimeModel("Huyền Huyễn", false, "the-loai/huyen-huyen-468/trang-"))

        arr.add(TypeAnimeModel("Supernatural", false, "the-loai/supernatural-32/trang-"))
        arr.add(TypeAnimeModel("Đam mỹ", false, "the-loai/dam-my-93/trang-"))
        arr.add(TypeAnimeModel("Cổ đại", false, "the-loai/co-dai-90/trang-"))
        arr.add(TypeAnimeModel("Isekai", false, "the-loai/isekai-85/trang-"))
        arr.add(TypeAnimeModel("Tragedy", false, "the-loai/tragedy-52/trang-"))
        arr.add(TypeAnimeModel("Josei", false, "the-loai/josei-54/trang-"))
        arr.add(TypeAnimeModel("Mystery", false, "the-loai/mystery-39/trang-"))
        arr.add(TypeAnimeModel("Shoujo", false, "the-loai/shoujo-38/trang-"))
        arr.add(TypeAnimeModel("Shoujo Ai", false, "the-loai/shoujo-ai-98/trang-"))
        arr.add(TypeAnimeModel("Fantasy", false, "the-loai/fantasy-30/trang-"))
        arr.add(TypeAnimeModel("Doujinshi", false, "the-loai/doujinshi-96/trang-"))
        arr.add(TypeAnimeModel("One shot", false, "the-loai/one-shot-95/trang-"))
        arr.add(TypeAnimeModel("Ngôn tình", false, "the-loai/ngon-tinh-87/trang-"))
        arr.add(TypeAnimeModel("Shounen", false, "the-loai/shounen-31/trang-"))
        arr.add(TypeAnimeModel("Webtoon", false, "the-loai/webtoon-55/trang-"))
        arr.add(TypeAnimeModel("Psychological", false, "the-loai/psychological-40/trang-"))
        arr.add(TypeAnimeModel("Comedy", false, "the-loai/comedy-28/trang-"))
        arr.add(TypeAnimeModel("Seinen", false, "the-loai/seinen-42/trang-"))
        arr.add(TypeAnimeModel("Harem", false, "the-loai/harem-47/trang-"))
        arr.add(TypeAnimeModel("Magic", false, "the-loai/magic-58/trang-"))
        arr.add(TypeAnimeModel("Horror", false, "the-loai/horror-44/trang-"))
        arr.add(TypeAnimeModel("Shounen Ai", false, "the-loai/shounen-ai-86/trang-"))
        arr.add(TypeAnimeModel("Gender bender", false, "the-loai/gender-bender-45/trang-"))
        arr.add(TypeAnimeModel("Slice of life", false, "the-loai/slice-of-life-46/trang-"))
        arr.add(TypeAnimeModel("Martial Arts", false, "the-loai/martial-arts-41/trang-"))
        arr.add(TypeAnimeModel("School Life", false, "the-loai/school-life-37/trang-"))
        arr.add(TypeAnimeModel("Comic", false, "the-loai/comic-60/trang-"))
        arr.add(TypeAnimeModel("Truyện màu", false, "the-loai/truyen-mau-92/trang-"))


        // ArrayList keeps insertion order, so the sequence of add calls above fixes each entry's
        // index in the list handed to TypeTextModel.
        return TypeTextModel(arr)
    }



    /**
     * Builds the English_CODE categories. These paths are query strings rather than path segments:
     * each begins with '?act=' and ends with 'pageNum=' with no value, e.g. 'Top week' maps to
     * '?act=search&f[status]=all&f[sortby]=top-week&&pageNum='.
     */
    private fun getListTypeStKiss(): TypeTextModel {

        var arr: ArrayList<TypeAnimeModel> = ArrayList<TypeAnimeModel>()
        // Same empty placeholder at index 0 as in getListTypeVN, keeping index positions aligned
        // across languages.
        arr.add(TypeAnimeModel("", false, ""))

        // The true entry, and the only query here using act=home instead of act=search.
        arr.add(TypeAnimeModel("Latest Manga Updates", true, "?act=home&pageNum="))
        // The four ranking entries differ only in the sortby value: top-all, top-month, top-week
        // and top-day. The genre entries that follow instead set f[genres] to a lower-case slug.
        arr.add(TypeAnimeModel("Top all", false, "?act=search&f[status]=all&f[sortby]=top-all&&pageNum="))
        arr.add(TypeAnimeModel("Top month", false, "?act=search&f[status]=all&f[sortby]=top-month&&pageNum="))
        arr.add(TypeAnimeModel("Top week", false, "?act=search&f[status]=all&f[sortby]=top-week&&pageNum="))
        arr.add(TypeAnimeModel("Top day", false, "?act=search&f[status]=all&f[sortby]=top-day&&pageNum="))
        arr.add(TypeAnimeModel("Comedy", false, "?act=search&f[genres]=comedy&&pageNum="))
        arr.add(TypeAnimeModel("Manhua", false, "?act=search&f[genres]=manhua&&pageNum="))
        arr.add(TypeAnimeModel("Manhwa", false, "?act=search&f[genres]=manhwa&&pageNum="))
        arr.add(TypeAnimeModel("Shoujo", false, "?act=search&f[genres]=shoujo&&pageNum="))
        arr.add(TypeAnimeModel("Shoujo-ai", false, "?act=search&f[genres]=shoujo-ai&&pageNum="))
        arr.add(TypeAnimeModel("Shounen-ai", false, "?act=search&f[genres]=shounen-ai&&pageNum="))
        arr.add(TypeAnimeModel("Drama", false, "?act=search&f[genres]=drama&&pageNum="))
        arr.add(TypeAnimeModel("School Life", false, "?act=search&f[genres]=school-life&&pageNum="))
        arr.add(TypeAnimeModel("Ecchi", false, "?act=search&f[genres]=ecchi&&pageNum="))
        arr.add(TypeAnimeModel("Shounen", false, "?act=search&f[genres]=shounen&&pageNum="))
        arr.add(TypeAnimeModel("Action", false, "?act=search&f[genres]=action&&pageNum="))
        arr.add(TypeAnimeModel("Adventure", false, "?act=search&f[genres]=adventure&&pageNum="))
        arr.add(TypeAnimeModel("Cooking", false, "?act=search&f[genres]=cooking&&pageNum="))
        arr.add(TypeAnimeModel("Sports", false, "?act=search&f[genres]=sports&&pageNum="))
        arr.add(TypeAnimeModel("Comedy", false, "?act=search&f[genres]=comedy&&pageNum="))
        arr.add(TypeAnimeModel("Fantasy", false, "?act=search&f[genres]=fantasy&&pageNum="))
        arr.add(TypeAnimeModel("Supernatural", false, "?act=search&f[genres]=supernatural&&pageNum="))
        arr.add(TypeAnimeModel("Tragedy", false, "?act=search&f[genres]=tragedy&&pageNum="))
        arr.add(TypeAnimeModel("Harem", false, "?act=search&f[genres]=harem&&pageNum="))
        arr.add(TypeAnimeModel("Martial-arts", false, "?act=search&f[genres]=martial-arts&&pageNum="))
        arr.add(TypeAnimeModel("Horror", false, "?act=search&f[genres]=horror&&pageNum="))
        arr.add(TypeAnimeModel("Mature", false, "?act=search&f[genres]=mature&&pageNum="))
        arr.add(TypeAnimeModel("Mystery", false, "?act=search&f[genres]=mystery&&pageNum="))
        arr.add(TypeAnimeModel("Seinen", false, "?act=search&f[genres]=seinen&&pageNum="))
        arr.add(TypeAnimeModel("Slice-of-life", false, "?act=search&f[genres]=slice-of-life&&pageNum="))
        arr.add(TypeAnimeModel("Josei", false, "?act=search&f[genres]=josei&&pageNum="))
        arr.add(TypeAnimeModel("Yaoi", false, "?act=search&f[genres]=yaoi&&pageNum="))
        arr.add(TypeAnimeModel("yuri", false, "?act=search&f[genres]=yuri&&pageNum="))
        arr.add(TypeAnimeModel("Magic", false, "?act=search&f[genres]=magic&&pageNum="))

        return TypeTextModel(arr)
    }
    /**
     * Builds the categories for the else branch of data, used for any language other than the
     * three named codes. Paths are relative segments ending in 'page/', e.g.
     * 'genre/martial-arts/page/'. Labels are stored exactly as written, including their mixed
     * case.
     */
    private fun getListTypeIndo(): TypeTextModel {

        var arr: ArrayList<TypeAnimeModel> = ArrayList<TypeAnimeModel>()
        // Empty placeholder at index 0, as in every other category builder.
        arr.add(TypeAnimeModel("", false, ""))

        // The true entry. Its path is only 'page/', with no genre segment in front.
        arr.add(TypeAnimeModel("UPDATE KOMIK TERBARU", true, "page/"))
        // Genre entries all follow 'genre/<slug>/page/'. The label and the slug are separate
        // strings, so a label can change without affecting the path.
        arr.add(TypeAnimeModel("Action", false, "genre/action/page/"))
        arr.add(TypeAnimeModel("Drama", false, "genre/drama/page/"))
        arr.add(TypeAnimeModel("Romance", false, "genre/romance/page/"))
        arr.add(TypeAnimeModel("School Life", false, "genre/school-life/page/"))
        arr.add(TypeAnimeModel("Comedy", false, "genre/comedy/page/"))
        arr.add(TypeAnimeModel("Shounen", false, "genre/shounen/page/"))
        arr.add(TypeAnimeModel("Fantasy", false, "genre/fantasy/page/"))
        arr.add(TypeAnimeModel("Supernatural", false, "genre/supernatural/page/"))
        arr.add(TypeAnimeModel("Martial Arts", false, "genre/martial-arts/page/"))
        arr.add(TypeAnimeModel("Tragedy", false, "genre/tragedy/page/"))
        arr.add(TypeAnimeModel("Harem", false, "genre/harem/page/"))
        arr.add(TypeAnimeModel("Mystery", false, "genre/mystery/page/"))
        arr.add(TypeAnimeModel("Horror", false, "genre/horror/page/"))
        arr.add(TypeAnimeModel("webtoons", false, "genre/webtoon/page/"))
        arr.add(TypeAnimeModel("Mature", false, "genre/mature/page/"))
        arr.add(TypeAnimeModel("seinen", false, "genre/seinen/page/"))
        arr.add(TypeAnimeModel("Sports", false, "genre/sports/page/"))
        arr.add(TypeAnimeModel("Ecchi", false, "genre/ecchi/page/"))
        arr.add(TypeAnimeModel("adventure", false, "genre/adventure/page/"))
        arr.add(TypeAnimeModel("gender-bender", false, "genre/gender-bender/page/"))
        arr.add(TypeAnimeModel("shoujo", false, "genre/shoujo/page/"))
        arr.add(TypeAnimeModel("Shoujo Ai", false, "genre/shoujo-ai/page/"))
        arr.add(TypeAnimeModel("josei", false, "genre/josei/page/"))
        arr.add(TypeAnimeModel(" Slice of Life", false, "genre/slice-of-life/page/"))
        arr.add(TypeAnimeModel(" Tragedy", false, "genre/tragedy/page/"))
        arr.add(TypeAnimeModel("psychological", false, "genre/psychological/page/"))
        arr.add(TypeAnimeModel("shoujo-ai", false, "genre/shoujo-ai/page/"))
        arr.add(TypeAnimeModel("historical", false, "genre/historical/page/"))
        arr.add(TypeAnimeModel("school-life", false, "genre/school-life/page/"))
        arr.add(TypeAnimeModel("isekai", false, "genre/isekai/page/"))
        arr.add(TypeAnimeModel("Oneshot", false, "genre/oneshot/page/"))
        arr.add(TypeAnimeModel("Gender Bender", false, "genre/gender-bender/page/"))
        arr.add(TypeAnimeModel("lice-of-life", false, "genre/slice-of-life/page/"))
        arr.add(TypeAnimeModel("sci-fi", false, "genre/sci-fi/page/"))
        arr.add(TypeAnimeModel("Yaoi", false, "genre/yaoi/page/"))
        arr.add(TypeAnimeModel("Doujinshi", false, "genre/doujinshi/page/"))
        arr.add(TypeAnimeModel("Mecha", false, "genre/mecha/page/"))
        arr.add(TypeAnimeModel("Yuri", false, "genre/yuri/page/"))
        arr.add(TypeAnimeModel(" Sci-fi", false, "genre/sci-fi/page/"))


        return TypeTextModel(arr)
    }

    /**
     * Builds the THAILAND categories, with labels mostly in Thai and a few in Latin script. It
     * follows the same 'page/' scheme as getListTypeIndo, but genres sit under 'manga-genre/',
     * e.g. 'manga-genre/isekai/page/'.
     */
    private fun getListTypeThaiLand(): TypeTextModel {

        var arr: ArrayList<TypeAnimeModel> = ArrayList<TypeAnimeModel>()
        // Placeholder at index 0 with an empty path, matching the other category builders.
        arr.add(TypeAnimeModel("", false, ""))

        // The true entry at index 1. Its path is just 'page/', as in getListTypeIndo.
        arr.add(TypeAnimeModel("มังงะอัพเดทใหม่ล่าสุด", true, "page/"))
        // From here on, each genre path is 'manga-genre/<slug>/page/'. The Thai label and the
        // Latin slug are independent strings.
        arr.add(TypeAnimeModel("แอคชั่น", false, "manga-genre/action/page/"))
        arr.add(TypeAnimeModel("ต่างโลก", false, "manga-genre/isekai/page/"))
        arr.add(TypeAnimeModel("แฟนตาซี", false, "manga-genre/fantasy/page/"))
        arr.add(TypeAnimeModel("ดราม่า", false, "manga-genre/drama/page/"))
        arr.add(TypeAnimeModel("โรแมนติก", false, "manga-genre/romance/page/"))
        arr.add(TypeAnimeModel("ฮาเร็ม", false, "manga-genre/harem/page/"))
        arr.add(TypeAnimeModel("ลึกลับ", false, "manga-genre/mystery/page/"))
        arr.add(TypeAnimeModel("มังงะจีน", false, "manga-genre/manhua/page/"))
        arr.add(TypeAnimeModel("มังงะเกาหลี", false, "manga-genre/manhwa/page/"))
        arr.add(TypeAnimeModel("Shoujo", false, "manga-genre/shoujo/page/"))
        arr.add(TypeAnimeModel("Shounen", false, "manga-genre/shounen/page/"))
        arr.add(TypeAnimeModel("Gender Bender", false, "manga-genre/gender-bender/page/"))
        arr.add(TypeAnimeModel("ผจญภัย", false, "manga-genre/adventure/page/"))
        arr.add(TypeAnimeModel("สยองขวัญ", false, "manga-genre/horror/page/"))
        arr.add(TypeAnimeModel("ศิลปะการต่อสู้", false, "manga-genre/martial-arts/page/"))
        arr.add(TypeAnimeModel("กีฬา", false, "manga-genre/sports/page/"))
        arr.add(TypeAnimeModel("ตลก", false, "manga-genre/comedy/page/"))
        arr.add(TypeAnimeModel("ทะลึ่ง", false, "manga-genre/ecchi/page/"))
        arr.add(TypeAnimeModel("Yuri", false, "manga-genre/yuri/page/"))
        arr.add(TypeAnimeModel("มังงะญี่ปุ่น", false, "manga-genre/manga/page/"))
        arr.add(TypeAnimeModel("จิตวิทยา", false, "manga-genre/psychological/page/"))
        arr.add(TypeAnimeModel("ไซไฟล์", false, "manga-genre/sci-fi/page/"))
        arr.add(TypeAnimeModel("ชีวิตประจำวัน", false, "manga-genre/slice-of-life/page/"))
        arr.add(TypeAnimeModel("ชีวิตในโรงเรียน", false, "manga-genre/school-life/page/"))
        arr.add(TypeAnimeModel("ตอนเดียวจบ", false, "manga-genre/one-shot/page/"))
        arr.add(TypeAnimeModel("เหนือธรรมชาติ", false, "manga-genre/supernatural/page/"))


        return TypeTextModel(arr)
    }

    /**
     * Carousel for VN_CODE. Unlike the other three carousel builders, the third argument here is a
     * complete fixed address. Only the fourth is formed from the host, e.g. host +
     * 'truyen-tranh/tien-dao-so-1-7120'.
     */
    private fun arrListSlideAnimeVN(): ArrayList<ItemAnime> {
        return arrayListOf(

            ItemAnime("Võ Luyện Đỉnh Phong", "", "https://i.truyenvua.com/ebook/190x247/vo-luyen-dinh-phong_1514903369.jpg?gt=hdfgdfg&mobile=2", InfoAppSingleton.getInstance(context).host+"truyen-tranh/vo-luyen-dinh-phong-3926"),
            ItemAnime("Tiền Đạo Số 1", "", "https://i.truyenvua.com/ebook/190x247/blue-lock_1557191040.jpg?gt=hdfgdfg&mobile=2", InfoAppSingleton.getInstance(context).host+"truyen-tranh/tien-dao-so-1-7120"),
            ItemAnime("Mashle: Magic And Muscles", "", "https://i.truyenvua.com/ebook/190x247/mashle-magic-and-muscles_1580393483.jpg?gt=hdfgdfg&mobile=2", InfoAppSingleton.getInstance(context).host+"truyen-tranh/mashle-magic-and-muscles-8913"),
            ItemAnime("Đại Quản Gia Là Ma Hoàng", "", "https://i.truyenvua.com/ebook/190x247/dai-quan-gia-la-ma-hoang_1555489297.jpg?gt=hdfgdfg&mobile=2", InfoAppSingleton.getInstance(context).host+"truyen-tranh/dai-quan-gia-la-ma-hoang-7015"),
            ItemAnime("Đứa Con Của Thần Tượng", "", "https://i.truyenvua.com/ebook/190x247/oshi-no-ko_1587878864.jpg?gt=hdfgdfg&mobile=2", InfoAppSingleton.getInstance(context).host+"truyen-tranh/dua-con-cua-than-tuong-9482")
        )
    }

    /**
     * Carousel for English_CODE, where both the third and fourth arguments are the host plus a
     * relative path. Concatenation adds no separator: with a host of 'h/', the first item's fourth
     * argument becomes 'h/the-heroine-had-an-affair-with-my-fiance-7601/'. The host therefore has
     * to end with '/' for the parts to stay apart. getInstance is called for each argument, so
     * every string holds the host value current at build time.
     */
    private fun arrListSlideAnimeEN(): ArrayList<ItemAnime> {
        return arrayListOf(


            ItemAnime("THE HEROINE HAD AN AFFAIR WITH MY FIANCE", "", InfoAppSingleton.getInstance(context).host+"upload/pages/2023/09/1693529448-64f13568ee3f3-e1242f74a32d41aed57f08ac3e00179fdcc2c3047201028241.jpg", InfoAppSingleton.getInstance(context).host+"the-heroine-had-an-affair-with-my-fiance-7601/"),
            ItemAnime("Evolution frenzy", "", InfoAppSingleton.getInstance(context).host+"upload/pages/2023/08/1691401842-64d0be72ba082-evolutionfrenzy2740193x278.png", InfoAppSingleton.getInstance(context).host+"evolution-frenzy-1788/"),
            ItemAnime("Solo Leveling", "", InfoAppSingleton.getInstance(context).host+"upload/pages/2023/08/1692421745-64e04e719a8ff-c50f7a9bd7bf3f7ab639f2b2e5d59d97aeb014da2593502935.jpg", InfoAppSingleton.getInstance(context).host+"solo-leveling-4959/"),
            ItemAnime("THE VILLAIN'S MATCH IS TOO PERFECT", "", InfoAppSingleton.getInstance(context).host+"upload/pages/2023/08/1692419353-64e045192c9da-e127f9f75ebc9d4e90395f496df60dbb74f5ce289691379110.jpg", InfoAppSingleton.getInstance(context).host+"the-villain39;s-match-is-too-perfect-4945/"),
            ItemAnime("A Symbiotic Relationship Between A Rabbit And A Black Panther", "", InfoAppSingleton.getInstance(context).host+"upload/pages/2023/08/1691376980-64d05d54881e4-1cb1ea3d5e451defcaf38cf5fa2de0307a399b5d8891200273.jpg", InfoAppSingleton.getInstance(context).host+"a-symbiotic-relationship-between-a-rabbit-and-a-black-panther-1651/")
        )
    }

    /**
     * Carousel for the else branch. Image paths under 'wp-content/uploads/' and targets of the
     * form 'manga/<slug>/' are both joined to the host when the list is built. The stored list
     * keeps those strings even if the host changes later.
     */
    private fun arrListSlideAnimeIndo(): ArrayList<ItemAnime> {
        return arrayListOf(
            ItemAnime("The Unmatched Powerhouse Just Wants to Farm", "", InfoAppSingleton.getInstance(
                context
            ).host+"wp-content/uploads/2022/09/The-Unmatched-Powerhouse-Just-Wants-to-Farm-193x278.jpg", InfoAppSingleton.getInstance(context).host+"manga/the-unmatched-powerhouse-just-wants-to-farm/"),
            ItemAnime("Stalker x Stalker", "", InfoAppSingleton.getInstance(context).host+"wp-content/uploads/2021/01/32505-193x278.jpg", InfoAppSingleton.getInstance(context).host+"manga/stalker-x-stalker/"),
            ItemAnime("Lord of the Abyss", "", InfoAppSingleton.getInstance(context).host+"wp-content/uploads/2021/10/Lord-of-the-Abyss-193x278.jpg", InfoAppSingleton.getInstance(context).host+"manga/lord-of-the-abyss/"),
            ItemAnime("World’s Apocalypse Online", "", InfoAppSingleton.getInstance(context).host+"wp-content/uploads/2020/12/59186-193x278.jpg", InfoAppSingleton.getInstance(context).host+"manga/worlds-apocalypse-online/"),
            ItemAnime("Witch Watch", "", InfoAppSingleton.getInstance(context).host+"wp-content/uploads/2021/02/Witch-Watch-193x278.jpg", InfoAppSingleton.getInstance(context).host+"manga/witch-watch/")
        )
    }

    /**
     * Carousel for THAILAND, built the same way as the other host-based carousels. Image paths sit
     * under 'wp-content/uploads/', and each target is the host followed by a relative path ending
     * in '/'.
     */
    private fun arrListSlideAnimeThaiLand(): ArrayList<ItemAnime> {
        return arrayListOf(

            ItemAnime("WuDao Du Zun", "", InfoAppSingleton.getInstance(context).host+"wp-content/uploads/2020/05/WuDao-Du-Zun-175x238.png", InfoAppSingleton.getInstance(
                context
            ).host+"manga/wudao-du-zun/"),
            ItemAnime("The Lady Is Actually the Future Tyrant and Empress", "", InfoAppSingleton.getInstance(context).host+"wp-content/uploads/2022/10/The-Lady-Is-Actually-the-Future-Tyrant-and-Empress-350x476.jpg", InfoAppSingleton.getInstance(
                context
            ).host+"the-lady-is-actually-the-future-tyrant-and-empress/"),
            ItemAnime("Watashi, Nouryoku wa Heikinchi de tte Itta yo ne!", "", InfoAppSingleton.getInstance(context).host+"wp-content/uploads/2022/05/Watashi-Nouryoku-wa-Heikinchi-de-tte-Itta-yo-ne-350x476.jpg", InfoAppSingleton.getInstance(
                context
            ).host+"manga/watashi-nouryoku-wa-heikinchi-de-tte-itta-yo-ne/"),
            ItemAnime("War of Ragnarok", "", InfoAppSingleton.getInstance(context).host+"wp-content/uploads/2022/01/War-of-Ragnarok-350x476.jpg", InfoAppSingleton.getInstance(context).host+"manga/war-of-ragnarok/"),
            ItemAnime("To Hell With Being A Saint, I’m A Doctor", "", InfoAppSingleton.getInstance(context).host+"wp-content/uploads/2022/07/To-Hell-With-Being-A-Saint-Im-A-Doctor-350x476.jpg", InfoAppSingleton.getInstance(
                context
            ).host+"manga/to-hell-with-being-a-saint-im-a-doctor/")
        )
    }

}
