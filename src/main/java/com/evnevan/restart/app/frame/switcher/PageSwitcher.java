/*
 * Navigates between BasePage fragments in the activity's fragment_container through its support
 * FragmentManager. The public overloads that take a page class build an instance by reflection
 * through its public no-argument constructor. They fill in defaults for the request code
 * (REQ_CODE_DEF), the slide animations and the back-stack flag, then hand the page to private
 * methods that build and commit the transaction. Back-stack entries made by replacePage are named
 * after the new page's simple class name, which is the name skipToSpecifiedPage and
 * clearStackNotTarget pop to. The goBack variants send a result carrying IS_BACK to the target
 * fragment that replacePage recorded, then pop.
 */
package com.evnevan.restart.app.frame.switcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.frame.core.BaseActivity;
import com.evnevan.restart.app.frame.core.BasePage;
import com.evnevan.restart.app.frame.core.PageConstants;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class PageSwitcher implements PageConstants {
    /**
     * Activity whose support FragmentManager is used by every method except onlyReplacePage, which
     * takes its own manager; goBack also finishes this activity when the back stack is empty.
     */
    private BaseActivity mActivity;
    public PageSwitcher(BaseActivity activity) {
        mActivity = activity;
    }

    /**
     * Overloads without a source page pass addToBackStack false, so the new page replaces the
     * current one with no back-stack entry and no target fragment.
     */
    public void replacePage(Class<? extends BasePage> newPage) {
        replacePage(null, newPage, REQ_CODE_DEF, null, false,null);
    }

    public void replacePage(Class<? extends BasePage> newPage, Bundle bundle) {
        replacePage(null, newPage, REQ_CODE_DEF, bundle, false,null);
    }

    /**
     * Overloads with a source page ask for a back-stack entry, and the source becomes the new
     * page's target fragment so goBack can send it a result.
     */
    public void replacePage(BasePage sourcePage, Class<? extends BasePage> newPage) {
        replacePage(sourcePage, newPage, REQ_CODE_DEF, null, true,null);
    }
    public void replacePage(BasePage sourcePage, Class<? extends BasePage> newPage, Bundle bundle, int[] anim) {
        replacePage(sourcePage, newPage, REQ_CODE_DEF, bundle, true,anim);
    }

    public void replacePage(BasePage sourcePage, Class<? extends BasePage> newPage, Bundle bundle) {
        replacePage(sourcePage, newPage, REQ_CODE_DEF, bundle, true,null);
    }

    public void replacePage(BasePage sourcePage, Class<? extends BasePage> newPage, int reqCode) {
        replacePage(sourcePage, newPage, reqCode, null, true,null);
    }

    /**
     * Reflection needs a public no-argument constructor; if it is missing or throws, the stack
     * trace is printed and no navigation happens. A null or empty anim is replaced by the four
     * slide animations in the order enter, exit, pop enter, pop exit. Any other array is passed on
     * as is, and the private overload applies it only when it has exactly four entries, so a
     * two-entry array ends up with no custom animation.
     */
    public void replacePage(BasePage sourcePage, Class<? extends BasePage> newPage, int reqCode, Bundle bundle, boolean addToBackStack, int[] anim) {
        try {
            Constructor<? extends BasePage> constructor = newPage.getConstructor(new Class[0]);
            BasePage page = constructor.newInstance(new Object[0]);
            int[] animation = {};
            if (anim == null || anim.length == 0) {
                animation = new int[]{R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right};
            } else {
                animation = anim;
            }
            replacePage(sourcePage, page, reqCode, bundle, addToBackStack,animation);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same reflection path as replacePage, but the page is added on top of what the container
     * already shows, with no animation and no target fragment.
     */
    public void addPage(BasePage sourcePage, Class<? extends BasePage> newPage, Bundle bundle, boolean addToBackStack) {
        try {
            Constructor<? extends BasePage> constructor = newPage.getConstructor(new Class[0]);
            BasePage page = constructor.newInstance(new Object[0]);
            addPage(sourcePage, page, bundle, addToBackStack);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The instance is used only for its simple class name, which the private overload pops the
     * back stack to.
     */
    public void skipToSpecifiedPage(Class<? extends BasePage> newPage) {
        try {
            Constructor<? extends BasePage> constructor = newPage.getConstructor(new Class[0]);
            BasePage basePage = constructor.newInstance(new Object[0]);
            skipToSpecifiedPage(basePage);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * With an empty back stack there is nothing to pop, so the activity is finished instead and no
     * result is sent. Otherwise, if the page has a target fragment, the bundle (created when null)
     * gets IS_BACK true and goes as RESULT_OK extras to the target's onActivityResult with the
     * stored request code, and then the top entry is popped asynchronously.
     */
    public void goBack(BasePage currentPage, Bundle bundle) {
        int backStackEntryCount = mActivity.getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount <= 0) {
            mActivity.finish();
            return;
        }

        if (currentPage.getTargetFragment() != null) {
            if (bundle == null) {
                bundle = new Bundle();
                bundle.putBoolean(IS_BACK, true);
            } else {
                // The caller's bundle is changed in place, so it still holds IS_BACK after the
                // call.
                bundle.putBoolean(IS_BACK, true);
            }
            Intent intent = new Intent();
            intent.putExtras(bundle);
            currentPage.getTargetFragment().onActivityResult(currentPage.getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
        mActivity.getSupportFragmentManager().popBackStack();
    }

    /**
     * Skips the empty-stack check and pops synchronously with popBackStackImmediate, so the stack
     * has already changed when this returns.
     */
    public void goBackImmediate(BasePage currentPage, Bundle bundle) {
        if (currentPage.getTargetFragment() != null) {
            if (bundle == null) {
                bundle = new Bundle();
                bundle.putBoolean(IS_BACK, true);
            } else {
                bundle.putBoolean(IS_BACK, true);
            }
            Intent intent = new Intent();
            intent.putExtras(bundle);
            currentPage.getTargetFragment().onActivityResult(currentPage.getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
        mActivity.getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * Pops the top entry without sending any result and without finishing the activity when the
     * stack is empty.
     */
    public void goBack() {
        mActivity.getSupportFragmentManager().popBackStack();
    }

    public void goBack(BasePage currentPage) {
        goBack(currentPage, null);
    }

    /**
     * Pops the newest back-stack entry by its name, inclusively, then replaces the container
     * content with the page; the replace itself adds no back-stack entry.
     */
    private void resetPage(BasePage basePage) {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            FragmentManager.BackStackEntry backStateAt = fragmentManager.getBackStackEntryAt(backStackEntryCount - 1);
            fragmentManager.popBackStack(backStateAt.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        fragmentTransaction.replace(R.id.fragment_container, basePage);
        fragmentTransaction.commit();
    }

    /**
     * Pops down to the entry named after the page's class and leaves that entry on top, because
     * flag 0 is not inclusive; with an empty back stack it does nothing.
     */
    private void skipToSpecifiedPage(BasePage basePage) {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack(basePage.getClass().getSimpleName(), 0);
            fragmentTransaction.commit();
        }
    }

    /**
     * Arguments are set before the transaction so the page sees them in its lifecycle callbacks.
     * The back-stack entry, made only when asked for and when a source page exists, is named after
     * the source page's class rather than the new page's.
     */
    private void addPage(BasePage sourcePage, BasePage newPage, Bundle bundle, boolean addToBackStack) {
        newPage.setArguments(bundle);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, newPage);
        if (addToBackStack && sourcePage != null) {
            fragmentTransaction.addToBackStack(sourcePage.getClass().getSimpleName());
        }

        fragmentTransaction.commit();
    }

    /**
     * Builds one transaction: optional custom animations, then a replace tagged with the new
     * page's simple class name. Only when addToBackStack is true and a source page is given does
     * it also add a target-fragment link and a back-stack entry of the same name. For example,
     * replacing ListPage with DetailPage adds the entry "DetailPage", which
     * skipToSpecifiedPage(DetailPage.class) can later pop to.
     */
    private void replacePage(BasePage sourcePage, BasePage newPage, int reqCode, Bundle bundle, boolean addToBackStack,int[] anim) {
        newPage.setArguments(bundle);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (anim != null && anim.length == 4) {
            fragmentTransaction.setCustomAnimations(anim[0], anim[1], anim[2], anim[3]);
        }
        fragmentTransaction.replace(R.id.fragment_container, newPage, newPage.getClass().getSimpleName());
        if (addToBackStack && sourcePage != null) {
            newPage.setTargetFragment(sourcePage, reqCode);
            fragmentTransaction.addToBackStack(newPage.getClass().getSimpleName());
        }

        Log.e("Current:", "fragmentManager page ---------------------------:" +fragmentManager.getFragments());

        // Committing while allowing state loss means this does not throw after the activity has
        // saved its state, but the change may not survive a state restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Replaces the content of any container in the given FragmentManager, tagged by class name,
     * with no back stack, animations or arguments.
     */
    public void onlyReplacePage(BasePage newPage,int layoutId,FragmentManager fragmentManager){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(layoutId, newPage, newPage.getClass().getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 功能描述: 跳进新页面时适用于清除栈内其他无关页面
     */
    public void clearStackPages() {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        // A null name with the inclusive flag pops every entry on the back stack.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void clearStackNotTarget(String target) {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        // Pops the entries above the one named target and leaves that one on top; target is meant
        // to be a page's simple class name, as replacePage names its entries.
        fragmentManager.popBackStack(target, 0);
    }

    public void removeTargetFragment(BasePage targetFragment){
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Removes the fragment in its own transaction without a back-stack entry.
        fragmentTransaction.remove(targetFragment);
        fragmentTransaction.commit();
    }
}
