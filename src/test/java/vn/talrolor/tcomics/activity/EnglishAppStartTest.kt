package vn.talrolor.tcomics.activity

import org.junit.Assert.assertTrue
import org.junit.Test
import vn.talrolor.tcomics.R

// In a process of its own: the app keeps its choices in singletons, as one process run does.
class EnglishAppStartTest : AppFlowBase() {
    @Test
    fun englishPickLeadsToTheHomeGrid() {
        assertTrue(homeTitlesAfterPicking(R.id.btEnglish).contains("Iron Lantern Knight"))
    }
}
