/*
 * A fragment with no setup or network work that only inflates the item_gift_combo layout;
 * getInstance returns a new instance on every call.
 */
package com.gallarix.dynamicmodule.activity;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.base.BaseFragment;

public class TestFragment extends BaseFragment {
   public static TestFragment getInstance() {
      return new TestFragment();
   }

   @Override
   public int getLayoutId() {
      return R.layout.item_gift_combo;
   }

   @Override
   public void installViews() {

   }

   @Override
   public void netWorkRequest() {

   }
}
