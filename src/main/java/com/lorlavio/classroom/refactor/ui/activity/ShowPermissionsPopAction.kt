/*
 * Whatever its arguments, shows the activity's permissions popup.
 */
package com.lorlavio.classroom.refactor.ui.activity

internal class ShowPermissionsPopAction(
    private val activity: DynamicDetailActivity
) : (Boolean, List<String>) -> Unit {
    override fun invoke(all: Boolean, per: List<String>) {
        activity.permissionsPop.show()
    }
}
