package com.lorlavio.classroom.refactor.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.ui.activity.SignupPlanActivity
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DynamicFragmentTest {

    /** A dynamic published for a plan (the publish screen's call) is listed on the plan page's "动态" tab. */
    @Test
    fun publishedDynamicIsListedOnItsPlansTab() {
        signInDemoUser()
        var published: Boolean? = null
        SignupViewModel().publishDynamic(1302, 13021, "今天口算全对了", "", arrayListOf())
            .observeForever { published = it }
        settle { published != null }
        assertEquals(true, published)

        val intent = Intent(RuntimeEnvironment.getApplication(), SignupPlanActivity::class.java)
            .putExtras(Bundle().putId(1302))
        val activity = Robolectric.buildActivity(SignupPlanActivity::class.java, intent).setup().get()
        activity.mBinding.viewPager.currentItem = 1
        val fragment = activity.fragments[1] as DynamicFragment
        fun listed() = fragment.isAdded && fragment.mBinding.refreshDynamic.recyclerView.dslAdapter.dataItems
            .any { (it.itemData as? DynamicInfoBean)?.content == "今天口算全对了" }
        settle { listed() }
        assertTrue("the new dynamic is in the list", listed())
    }

}
