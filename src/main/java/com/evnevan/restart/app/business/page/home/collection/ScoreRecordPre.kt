/*
 * Presenter for ScoreRecordPage; it adds nothing to IPagePresenter.
 */
package com.evnevan.restart.app.business.page.home.collection

import com.evnevan.restart.app.frame.IPagePresenter

class ScoreRecordPre(page: ScoreRecordPage) : IPagePresenter<ScoreRecordPage>(page) {
}
