// Stand-in for the outside library DslAdapter (com.angcyo.dsladapter), written for this project
// from its callers: the decoration that draws the insets DslAdapter items ask for. The items of
// this app ask for none, so it adds no offsets and draws nothing.
package com.angcyo.dsladapter

import androidx.recyclerview.widget.RecyclerView

open class DslItemDecoration : RecyclerView.ItemDecoration()
