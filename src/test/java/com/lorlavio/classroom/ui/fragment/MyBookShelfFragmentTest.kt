/*
 * Tests the shelf page. mainWithShelf signs in a new user, adds books through
 * BookResourcesViewModel and waits for the add to report done before launching main.
 * openShelfFromHome waits for the home shelf card, follows the card's navigation action, and
 * returns the shelf's view. One test checks the listing and the selection of a tapped book; the
 * other deletes the only book and checks the empty state.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.TestSession
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.ui.fragment.MainScreens.current
import com.lorlavio.classroom.ui.fragment.MainScreens.nav
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.tap
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyBookShelfFragmentTest {

    /** A new user with these books put on the shelf through the app, on the main screen. */
    private fun mainWithShelf(vararg bookIds: Int): FragmentActivity {
        // Consent is stored before sign-in and launch, as for the other main-screen tests.
        ConfigHelper.agreePrivacy = true
        MainScreens.signInNewUser()
        val books = BookResourcesViewModel()
        books.addBookData(bookIds.toList())
        // addBookInfo turning true is what marks the add as done, and the launch waits for it so
        // the home card's first load already counts the books.
        settleUntil("the books on the shelf") { books.addBookInfo.value == true }
        return MainScreens.launchTo(R.id.mainFragment)
    }

    private fun openShelfFromHome(activity: FragmentActivity): View {
        val checkShelf = activity.findViewById<TextView>(R.id.tv_check_shelf)
        // The card's visibility is the sign that the home screen has its shelf data before
        // navigation moves away from it.
        settleUntil("the home shelf card") { checkShelf.visibility == View.VISIBLE }
        // Where the home card's "查看全部" leads.
        nav(activity).navigate(MainFragmentDirections.actionMainFragmentToMyBookShelfFragment())
        settleUntil("the shelf") { nav(activity).currentDestination?.id == R.id.myBookShelfFragment }
        // The shelf fragment's own view is returned, so its lookups stay inside that page.
        return current(activity).requireView()
    }

    @Test
    fun shelfListsTheUsersBooksAndShowsTheOneTapped() {
        val activity = mainWithShelf(1, 2)
        val checkShelf = activity.findViewById<TextView>(R.id.tv_check_shelf)
        // With ids 1 and 2 added, the card's count reads 2.
        settleUntil("the home shelf card") { checkShelf.text.toString() == "查看全部(2本)" }
        val shelf = openShelfFromHome(activity)
        val list = shelf.findViewById<RecyclerView>(R.id.rv_book)
        val name = shelf.findViewById<TextView>(R.id.tv_book_name)
        // Before any tap, the details area shows the first book, so its name marks the list as
        // loaded.
        settleUntil("the shelf list") { name.text.toString() == "语文 一年级上册" }
        assertEquals(2, list.adapter!!.itemCount)

        // The user scrolls the shelf to the second book and taps it.
        settleUntil("the second book in view") { list.scrollToPosition(1); list.findViewHolderForAdapterPosition(1) != null }
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        // The details area is shared, so tapping the second row changes the same tv_book_name to
        // the second book.
        settleUntil("the second book's details") { name.text.toString() == "数学 一年级上册" }
        TestSession.screenshot("book_shelf", 600)
    }

    @Test
    fun removingABookEmptiesTheShelf() {
        val activity = mainWithShelf(1)
        val shelf = openShelfFromHome(activity)
        settleUntil("the book") { shelf.findViewById<View>(R.id.ll_book_content).visibility == View.VISIBLE }
        // The user looks at the book first: a shelf load still under way would otherwise answer
        // after the delete and show the book again.
        val looked = System.currentTimeMillis() + 1_500
        // Waiting through settleUntil rather than sleeping lets pending work run during the 1.5
        // seconds.
        settleUntil("the user's look") { System.currentTimeMillis() > looked }

        // Three taps in order; each label is looked up only after the previous tap showed it.
        tap("删除图书")
        tap("删除")
        tap("确定")

        // The empty state is checked both ways: ll_no_data shown and ll_book_content gone.
        settleUntil("the empty shelf") { shelf.findViewById<View>(R.id.ll_no_data).visibility == View.VISIBLE }
        TestSession.screenshot("book_shelf_empty", 600)
        assertEquals(View.GONE, shelf.findViewById<View>(R.id.ll_book_content).visibility)
    }
}
