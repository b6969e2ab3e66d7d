/*
 * Supplies the novel genre menu for the app's current language as a TypeTextModel that wraps a
 * list of TypeAnimeModel entries, each built from a display name, a flag and a site path. The
 * language code given to the constructor chooses between an English list and a Vietnamese list by
 * matching LanguageActivity.English_CODE or LanguageActivity.VN_CODE. The list is built on the
 * first getDataNovel call and kept in a private field. Later calls return that same object until
 * setDataNovel replaces it, and any other language code yields null.
 */
package vn.talrolor.tcomics.model

import vn.talrolor.tcomics.activity.LanguageActivity

class DataTypeAnimeNovel(private val appLanguage: Int) {

    /**
     * Cache shared by getDataNovel and setDataNovel, where null means nothing is built yet, so
     * storing null through setDataNovel forces a rebuild on the next read.
     */
    private var dataNovel  : TypeTextModel? = null

    fun setDataNovel(dataNovel: TypeTextModel?) {
        this.dataNovel = dataNovel
    }

    fun getDataNovel(): TypeTextModel? {
        // The list is rebuilt only while the field is null; for an unsupported language the when
        // gives null, so every call repeats the check and keeps returning null.
        if (dataNovel == null) {
            dataNovel = when (appLanguage) {
                LanguageActivity.English_CODE -> getListTypeNovelEN()
                LanguageActivity.VN_CODE -> {
                    getListTypeNovelVN()
                }
                else -> null
            }
        }
        return dataNovel
    }

    private fun getListTypeNovelEN(): TypeTextModel {
        // Only the first entry, Romance, is built with true; every path starts with novel-genre/
        // and ends in /page/, unlike the Vietnamese paths, which end in trang- without a slash.
        val list = arrayListOf(
            TypeAnimeModel("Romance", true, "novel-genre/romance/page/"),
            TypeAnimeModel("Comedy", false, "novel-genre/comedy/page/"),
            TypeAnimeModel("Shoujo", false, "novel-genre/shoujo/page/"),
            TypeAnimeModel("Drama", false, "novel-genre/drama/page/"),
            TypeAnimeModel("School Life", false, "novel-genre/school-life/page/"),
            TypeAnimeModel("Shounen", false, "novel-genre/shounen/page/"),
            TypeAnimeModel("Action", false, "novel-genre/action/page/"),
            TypeAnimeModel("Supernatural", false, "novel-genre/supernatural/page/"),
            TypeAnimeModel("Tragedy", false, "novel-genre/tragedy/page/"),
            TypeAnimeModel("Slice of Life", false, "novel-genre/slice-of-life/page/"),
            TypeAnimeModel("Manhwa", false, "novel-genre/manhwa/page/"),
            TypeAnimeModel("Adventure", false, "novel-genre/adventure/page/"),
            TypeAnimeModel("Ecchi", false, "novel-genre/ecchi/page/"),
            TypeAnimeModel("Fantasy", false, "novel-genre/fantasy/page/"),
            TypeAnimeModel("Harem", false, "novel-genre/harem/page/"),
            TypeAnimeModel("Historical", false, "novel-genre/historical/page/"),
            TypeAnimeModel("Horror", false, "novel-genre/horror/page/"),
            TypeAnimeModel("Josei", false, "novel-genre/josei/page/"),
            TypeAnimeModel("Mature", false, "novel-genre/mature/page/"),
            TypeAnimeModel("Shounen Ai", false, "novel-genre/shounen-ai/page/"),
            TypeAnimeModel("Shoujo Ai", false, "novel-genre/shoujo-ai/page/"),
            TypeAnimeModel("Mystery", false, "novel-genre/mystery/page/"),
            TypeAnimeModel("Sci-fi", false, "novel-genre/sci-fi/page/"),
            TypeAnimeModel("Martial Arts", false, "novel-genre/martial-arts/page/"),
            TypeAnimeModel("Gender bender", false, "novel-genre/gender-bender/page/")
        )
        return TypeTextModel(list)

    }

    private fun getListTypeNovelVN(): TypeTextModel {
        // Only the first entry is built with true. Paths mix truyen-... category forms,
        // truyen-.../hay/ variants and tag/... forms, and all end in trang-, so code consuming
        // them cannot assume the English /page/ ending.
        val list = arrayListOf(
            TypeAnimeModel("MỚI CẬP NHẬT", true, "truyen-moi-cap-nhat/trang-"),
            TypeAnimeModel("TRUYỆN HOT", false, "truyen-hot/trang-"),
            TypeAnimeModel("Truyện Full", false, "truyen-full/trang-"),
            TypeAnimeModel("Ngôn tình", false, "truyen-ngon-tinh/trang-"),
            TypeAnimeModel("Tiên Hiệp", false, "truyen-tien-hiep/trang-"),
            TypeAnimeModel("Đam mỹ", false, "truyen-dam-my/trang-"),
            TypeAnimeModel("Kiếm Hiệp", false, "truyen-kiem-hiep/trang-"),
            TypeAnimeModel("Đô Thị", false, "truyen-do-thi/trang-"),
            TypeAnimeModel("Quan Trường", false, "truyen-quan-truong/trang-"),
            TypeAnimeModel("Huyền Huyễn", false, "truyen-huyen-huyen/trang-"),
            TypeAnimeModel("Bách Hợp", false, "truyen-bach-hop/trang-"),
            TypeAnimeModel("Dị Giới", false, "truyen-di-gioi/trang-"),
            TypeAnimeModel("Xuyên Không", false, "truyen-xuyen-khong/trang-"),
            TypeAnimeModel("Sắc", false, "truyen-sac/trang-"),
            TypeAnimeModel("NỮ CƯỜNG", false, "truyen-nu-cuong/trang-"),
            TypeAnimeModel("TRUYỆN TEEN", false, "truyen-teen/trang-"),
            TypeAnimeModel("Sủng", false, "truyen-sung/trang-"),
            TypeAnimeModel("Tiên Hiệp Hay", false, "truyen-tien-hiep/hay/trang-"),
            TypeAnimeModel("Kiếm Hiệp Hay", false, "truyen-kiem-hiep/hay/trang-"),
            TypeAnimeModel("Truyện Teen Hay", false, "truyen-teen/hay/trang-"),
            TypeAnimeModel("Ngôn Tình Hay", false, "truyen-ngon-tinh/hay/trang-"),
            TypeAnimeModel("ngôn tình sắc", false, "tag/ngon-tinh-sac/trang-"),
            TypeAnimeModel("ngôn tình ngược", false, "tag/ngon-tinh-nguoc/trang-"),
            TypeAnimeModel("ngôn tình sủng", false, "tag/ngon-tinh-sung/trang-"),
            TypeAnimeModel("Ngôn Tình Tổng Tài", false, "tag/ngon-tinh-tong-tai/trang-"),
            TypeAnimeModel("ngôn tình xuyên không", false, "tag/ngon-tinh-xuyen-khong/trang-"),
            TypeAnimeModel("ngôn tình cổ đại", false, "tag/ngon-tinh-co-dai/trang-"),
            TypeAnimeModel("ngôn tình trọng sinh", false, "tag/ngon-tinh-trong-sinh/trang-"),
            TypeAnimeModel("Đam Mỹ Hay", false, "truyen-dam-my/hay/trang-"),
            TypeAnimeModel("đam mỹ sắc", false, "tag/dam-my-sac/trang-"),
            TypeAnimeModel("Võng Du", false, "truyen-vong-du/trang-"),
            TypeAnimeModel("Khoa Huyễn", false, "truyen-khoa-huyen/trang-"),
            TypeAnimeModel("Dị Năng", false, "truyen-di-nang/trang-"),
            TypeAnimeModel("Thám Hiểm", false, "truyen-tham-hiem/trang-"),
            TypeAnimeModel("Trinh Thám", false, "truyen-trinh-tham/trang-"),
            TypeAnimeModel("Mạt Thế", false, "truyen-mat-the/trang-"),
            TypeAnimeModel("Quân Sự", false, "truyen-quan-su/trang-"),

            )
        return TypeTextModel(list)
    }


}
