/*
 * Opens book 1's click-read in ContentActivity and checks it through the fragments the nav host
 * shows, the hotspot areas drawn on page images and the players behind them. openBook builds the
 * activity from an Intent and stores its NavHostFragment in host, which screen() reads, so every
 * test calls openBook first. Private state of CropImagePopup and CustomOverlayImageView is read by
 * reflection to get hotspot rectangles and the popup's ExoPlayer. Touches are built by hand and
 * dispatched to the root view. releasePlayers dismisses the popup and unbinds the service after
 * each test.
 */
package com.lorlavio.classroom.ui.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.exoplayer2.ExoPlayer
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.adapter.ClickReadPopAdapter
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.FillBlankHotspotAnswer
import com.lorlavio.classroom.data.LastStudyLogData
import com.lorlavio.classroom.data.PointReadAnswer
import com.lorlavio.classroom.data.ReadAloudOpenBusinessType
import com.lorlavio.classroom.data.ReadAloudOpenParameters
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.service.ExoPlayerService
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.tap
import com.lorlavio.classroom.utils.CropImagePopup
import com.lorlavio.classroom.utils.CustomOverlayImageView
import com.lorlavio.classroom.utils.RecorderTool
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.viewmodel.PointReadViewModel
import com.warkiz.widget.IndicatorSeekBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Click-read of book 1 (语文 一年级上册) as "我的知识服务" opens it: pages, hotspots, speed and the bottom-bar modes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClickReadFragmentTest {

    /**
     * The clip the tested hotspots play, served on a local port. The tests compare the players'
     * current media item against it.
     */
    private val audio = Uri.parse("http://127.0.0.1:18080/media/a.mp3")
    /**
     * Set by openBook; screen() reads it, so it is used only after openBook has run.
     */
    private lateinit var host: NavHostFragment

    /** Opens the book's click-read as MyKnowledgeServiceFragment does (product 1) and waits for page 1's hotspots. */
    private fun openBook(): ClickReadFragment {
        signInDemoUser()
        // ContentActivity picks its page from page_content. bean carries the click-read's
        // parameters, and from names the screen that opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.POINT_READING.value)
            .putExtra("bean", ReadAloudOpenParameters(null, 1, ReadAloudOpenBusinessType.FUNCTIONS, null, 1, 1))
            .putExtra("from", "myKnowledge")
        // setup() takes the activity through create, start and resume, so its fragments exist when
        // the nav host is looked up below.
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val clickRead = screen<ClickReadFragment>()
        // Page 1 is ready once its image holds 3 hotspot areas. page() stays null until a
        // FragmentPointRead is resumed, and the wait goes on meanwhile.
        settleUntil("page 1's hotspots") { page(clickRead)?.let { areaCount(it.binding.anchorIv) == 3 } == true }
        // A first visit shows the point-read guide, which the user confirms.
        if (TestSession.settle(3_000) { TestSession.shown("我知道了") != null }) {
            tap("我知道了")
            settleUntil("the guide closed") { TestSession.shown("我知道了") == null }
        }
        return clickRead
    }

    /** The players outlive a test (singletons) but their threads don't: let them go while they can answer. */
    @After
    fun releasePlayers() {
        // The popup is dismissed first, then the service is unbound from the application.
        CropImagePopup.dismissPopup()
        ServiceManager.unbindService(RuntimeEnvironment.getApplication())
    }

    private inline fun <reified T : Fragment> screen(): T {
        // primaryNavigationFragment is the nav host's shown destination. The wait ends only when
        // it is a T, so the reified cast below cannot fail.
        settleUntil(T::class.java.simpleName) { host.childFragmentManager.primaryNavigationFragment is T }
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /** The page on screen (the pager keeps its neighbour resumed beside it). */
    private fun page(clickRead: ClickReadFragment): FragmentPointRead? =
        clickRead.childFragmentManager.fragments.filterIsInstance<FragmentPointRead>().filter { it.isResumed }.let { pages ->
            pages.firstOrNull { p -> p.view?.let { IntArray(2).also(it::getLocationOnScreen)[0] in 0 until it.width } == true } ?: pages.firstOrNull()
        }

    /** The tappable areas drawn on a page image. */
    private fun areas(image: View): List<CustomOverlayImageView.OverlayArea> {
        // areas is a private field read by reflection. The cast is unchecked, so a wrong element
        // type would show only when an element is used.
        @Suppress("UNCHECKED_CAST")
        return image.javaClass.getDeclaredField("areas").apply { isAccessible = true }.get(image) as List<CustomOverlayImageView.OverlayArea>
    }

    private fun areaCount(image: View) = areas(image).size

    /** A finger's touch (down, up) at ([x], [y]) on the shown [view], sent to the window that shows it; the looper then runs on unless not [idle]. */
    private fun touch(view: View, x: Float, y: Float, idle: Boolean = true) {
        // An event for a hidden view would land on whatever lies there, so the touch first asserts
        // the view is shown.
        assertTrue("$view is shown", view.isShown)
        // Coordinates go relative to the window because the event is sent to the root view. A view
        // at (40, 300) touched at (10, 20) gets an event at (50, 320).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        // Down and up share one downTime; the up's eventTime is 50 ms later, which makes a short
        // tap rather than a long press.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0))
        // With idle=false the main looper is not run, so callers can inspect what the tap started
        // before queued work moves on.
        if (idle) shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Taps the middle of the first hotspot drawn on the image ("天地人" on page 1); the popup it opens
     * and the player it starts are read before the looper runs on. While an animation runs (the
     * popup's sound animation, once the clip is ready), Robolectric's choreographer moves the clock
     * on a frame at a time within one idle(): the 1 s clip plays out there and its popup closes at
     * its end (clearing the player), before any later look.
     */
    private fun tapFirstHotspot(image: View) = tapHotspot(image, 0)

    /** Taps the middle of hotspot [index] drawn on the image, as [tapFirstHotspot] does. */
    private fun tapHotspot(image: View, index: Int) {
        // The area's rect is in the image's own coordinates, so its centre goes straight to touch.
        // idle=false keeps the popup and player as the tap left them.
        val r = areas(image)[index].rect
        touch(image, r.centerX(), r.centerY(), idle = false)
        // The popup has to be showing at once after the touch, before any looper idle.
        assertTrue("the hotspot's popup", CropImagePopup.isPopupShowing())
    }

    /** Taps the bottom-bar mode with this label. */
    private fun tapMode(clickRead: ClickReadFragment, label: String) {
        val bar = clickRead.binding.clickReadLayout.recyclerView
        // Recomputed on each call, since the bar's data can arrive after the bar is first shown.
        fun position() = (bar.adapter as ClickReadPopAdapter).data.indexOfFirst { it.displayName == label }
        settleUntil("the mode $label") {
            // While the label is not yet in the data, position() is -1, so the bar is scrolled to
            // 0 and the wait goes on.
            bar.scrollToPosition(position().coerceAtLeast(0))
            position() >= 0 && bar.findViewHolderForAdapterPosition(position()) != null
        }
        // Tapped by label only once its item is laid out.
        tap(label)
    }

    /**
     * exoPlayer is a private field of the CropImagePopup object, read by reflection. It is null
     * when the popup holds no player.
     */
    private fun popupPlayer(): ExoPlayer? =
        CropImagePopup.javaClass.getDeclaredField("exoPlayer").apply { isAccessible = true }.get(CropImagePopup) as ExoPlayer?

    /** The third hotspot ("上中下"), on the page's right, lies inside the page and is touched at its place. */
    @Test
    fun tappingAHotspotPlaysItsAudio() {
        val clickRead = openBook()
        // The click-read pager holds 2 pages.
        assertEquals(2, clickRead.binding.clickReadLayout.viewPager.adapter!!.count)

        val image = page(clickRead)!!.binding.anchorIv
        // Rect edges and the image's width are in the same coordinates, so this checks that no
        // area overflows the page's sides.
        assertTrue("every hotspot lies inside the page", areas(image).all { it.rect.left >= 0 && it.rect.right <= image.width })
        tapHotspot(image, 2)
        // Read before any idle, while the popup's player still holds the tapped clip.
        assertEquals(audio, popupPlayer()!!.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(true, popupPlayer()!!.playWhenReady)
        TestSession.screenshot("click_read_hotspot", 600)
    }

    @Test
    fun turningThePageKeepsItAsTheLastStudied() {
        val clickRead = openBook()
        // The pager is set directly rather than swiped.
        clickRead.binding.clickReadLayout.viewPager.currentItem = 1
        // page() prefers the resumed page whose left edge lies on screen, so this waits until page
        // 2 shows its 3 hotspots.
        settleUntil("page 2's hotspots") { page(clickRead)?.let { areaCount(it.binding.anchorIv) == 3 } == true }

        var log: LastStudyLogData? = null
        settleUntil("the study log") {
            // Each pass asks a new PointReadViewModel for the log and observes the result. The
            // sleep gives the value time to arrive before it is checked.
            PointReadViewModel().getLastStudyLog(1).observeForever { log = it }
            Thread.sleep(300)
            // 1012 is the chapter id the log must hold after the turn to page 2.
            log?.pointReadingChapterId == 1012
        }
    }

    @Test
    fun chosenSpeedIsTheHotspotPlayersSpeed() {
        val clickRead = openBook()
        tap("设置")
        // The speed sheet lives in the activity's window, not under the fragment's view.
        settleUntil("the speed sheet") { clickRead.requireActivity().findViewById<View>(R.id.indicator_seekbar)?.isShown == true }
        val speed = clickRead.requireActivity().findViewById<IndicatorSeekBar>(R.id.indicator_seekbar)
        // The user touches the fourth of five ticks, "1.5X".
        touch(speed, speed.paddingLeft + 0.75f * (speed.width - speed.paddingLeft - speed.paddingRight), speed.height / 2f)
        // Progress counts ticks from 0, so the fourth tick is 3.
        assertEquals(3, speed.progress)
        TestSession.screenshot("click_read_speed", 600)
        tap("完成")
        // Waiting for 完成 to go ensures the sheet has closed before the hotspot tap.
        settleUntil("the speed sheet closed") { TestSession.shown("完成") == null }

        tapFirstHotspot(page(clickRead)!!.binding.anchorIv)
        assertEquals(audio, popupPlayer()!!.currentMediaItem!!.localConfiguration!!.uri)
        // The chosen 1.5X reaches the popup's player as a playback speed of 1.5.
        assertEquals(1.5f, popupPlayer()!!.playbackParameters.speed)
    }

    @Test
    fun continuousPlayPlaysThePageHotspotsInTurn() {
        val app = RuntimeEnvironment.getApplication()
        val bind = Intent(app, ExoPlayerService::class.java)
        // Registers a created ExoPlayerService's binder for this intent, so a bind with it is
        // answered by that service inside Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            bind, bind.component, Robolectric.buildService(ExoPlayerService::class.java).create().get().onBind(bind)
        )
        val clickRead = openBook()
        tapMode(clickRead, "连播")
        // 连播 opens its own screen, whose pager holds the same 2 pages.
        val play = screen<FragmentTurnPageContinuousPlay>()
        assertEquals(2, play.binding.viewPager.adapter!!.count)

        settleUntil("the first hotspot's audio") {
            // Continuous play uses the service's ExoPlayer, not the popup's; its current item has
            // to become the hotspot clip.
            ServiceManager.exoPlayerService?.exoPlayer?.currentMediaItem?.localConfiguration?.uri == audio
        }
        TestSession.screenshot("click_read_continuous", 600)
    }

    @Test
    fun noteModeShowsTheBooksNotePages() {
        val clickRead = openBook()
        tapMode(clickRead, "笔记模式")
        val notes = screen<FragmentPointReadNote>()
        // The note list shows 4 pages, and the pager below holds the same 4.
        settleUntil("the note pages") { notes.binding.rvNote.adapter?.itemCount == 4 }
        TestSession.screenshot("click_read_notes", 600)
        assertEquals(4, notes.binding.viewPager.adapter!!.count)
    }

    @Test
    fun fillingEveryBlankSavesTheAnswer() {
        val clickRead = openBook()
        tapMode(clickRead, "填空模式")
        val fill = screen<FragmentFillBlankHotspot>()
        val answers = fill.binding.answerRecyclerView
        // Two answer cards, one for each blank.
        settleUntil("the answer cards") { answers.adapter?.itemCount == 2 }

        // Blank 1 wants the card cut from blank 10191, blank 2 the one from 10192.
        for (blank in listOf(10191, 10192)) {
            settleUntil("the card for $blank") {
                @Suppress("UNCHECKED_CAST")
                val data = answers.adapter!!.javaClass.getMethod("getData").invoke(answers.adapter) as List<FillBlankHotspotAnswer>
                val i = data.indexOfFirst { it.id == blank }
                answers.scrollToPosition(i.coerceAtLeast(0)) // the cards come shuffled, one screen wide
                // The wait ends once the card's image is shown. While i is -1 no view holder is
                // found and the wait goes on.
                answers.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<View>(R.id.blank_rounded_image_view)?.isShown == true
            }
            if (blank == 10191) TestSession.screenshot("click_read_fill_blank", 600)
            @Suppress("UNCHECKED_CAST")
            val data = answers.adapter!!.javaClass.getMethod("getData").invoke(answers.adapter) as List<FillBlankHotspotAnswer>
            tap(answers.findViewHolderForAdapterPosition(data.indexOfFirst { it.id == blank })!!.itemView.findViewById<View>(R.id.blank_rounded_image_view))
        }
        // The fill-in area goes GONE once both blanks hold a card.
        settleUntil("all blanks filled") { fill.binding.slFillBlank.visibility == View.GONE }
        settleUntil("the answer popup") { fill.requireActivity().findViewById<View>(R.id.tv_exit_practice)?.isShown == true }
        TestSession.screenshot("click_read_fill_blank_done", 600)

        val vm = PointReadViewModel()
        var saved: List<PointReadAnswer>? = null
        // A separate view model is observed. Each pass requests chapter 1011's answers and waits
        // 300 ms, until one of them has operationType 2.
        vm.chapterHotspotAnswerList.observeForever { saved = it }
        settleUntil("the saved answer") {
            vm.getChapterHotspotAnswerList(1011)
            Thread.sleep(300)
            saved?.any { it.chapterId == 1011 && it.operationType == 2 } == true
        }
    }

    @Test
    fun pronunciationCheckWithoutTheEvaluatorGivesNoScore() {
        // Recording and reading audio need these two permissions granted on the application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        val clickRead = openBook()
        tapMode(clickRead, "跟读纠音")
        val check = screen<FragmentCorrectPronunciation>()
        settleUntil("the hotspots to read") { areaCount(check.binding.anchorIv) == 3 }

        // Listen to the first, record (skipping the countdown) until the ring runs out: the evaluator never answers.
        TestSession.screenshot("pronunciation", 600)
        // The path recorded before the tap, so that recorded() is true only for a different path
        // whose file exists.
        val before = RecorderTool.getInstance().getRecordedAudioPath()
        val recorded = { RecorderTool.getInstance().getRecordedAudioPath().let { it != before && it != null && File(it).exists() } }
        tap(check.binding.clMicrophone)
        // The clip's 1 s countdown can run out within one idle (Robolectric's choreographer moves the
        // clock on a frame at a time while an animation runs), starting the recording by itself.
        settleUntil("the countdown") { check.binding.clCountDownMask.isShown || check.binding.clRecordAnimation.isShown || recorded() }
        // Recording starts at this tap; its 60 s ring runs out within the tap's idle() in the same
        // way, which stops it as the stop button does, so the stop button is never there to tap.
        if (check.binding.clCountDownMask.isShown) tap(check.binding.clCountDownMask)
        // done takes the recorded lambda itself as the wait's condition.
        settleUntil("a recording", done = recorded)
        // The page is back from recording once text slicing is GONE and the image shows its 3
        // areas again.
        settleUntil("the page back") { check.binding.clTextSlicing.visibility == View.GONE && areaCount(check.binding.anchorIv) == 3 }
        // With no evaluator reply, the bottom text offers another read and the evaluation panel
        // stays GONE.
        assertEquals("再次跟读", check.binding.tvBottomText.text.toString())
        assertEquals(View.GONE, check.binding.clPronunciationEvaluate.visibility)
    }
}
