/*
 * An empty presenter that only links InviteRulePage to the IPagePresenter base.
 */
package com.evnevan.restart.app.business.page.home.collection

import com.evnevan.restart.app.frame.IPagePresenter

class InviteRulePre(page: InviteRulePage) : IPagePresenter<InviteRulePage>(page) {
}
