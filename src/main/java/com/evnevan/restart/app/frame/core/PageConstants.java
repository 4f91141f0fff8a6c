/*
 * Shared Intent and Bundle keys, plus a default request code, for page navigation.
 */
package com.evnevan.restart.app.frame.core;

public interface PageConstants {
	String IS_BACK = "is_back";
	String KEY_PAGE_CLASS = "page_class_name";

	int REQ_CODE_DEF = 1;
	String KEY_ROOT = "root";
}
