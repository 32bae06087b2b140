/*
 * Bottom dialog that loads and shows the comments of one dynamic, identified by the
 * extra_dynamic_id argument, and posts comments or replies to it. The title tap, the list's reply
 * taps and the child-reply callback each replace a shared DynamicCommentBean that decides what the
 * next send targets. The send button sets that bean's content, and addComment picks the endpoint
 * from its status. After a successful post the bean is reset to status 1 and the list is reloaded.
 * Keyboard height from mSoftInputHeight resizes a spacer so the input row follows the keyboard.
 * Closing reports the last loaded count to an optional listener.
 */
package com.gallarix.dynamicmodule.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.adapter.DynamicMsgAdapter;
import com.gallarix.p_base.utils.KeyboardUtils;
import com.gallarix.zhujubase.arouter.RouterUser;
import com.gallarix.zhujubase.dialog.BottomBaseDialog;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.DynamicCommentBean;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicMsgBaseBean;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicMsgBean;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicMsgChildBean;
import com.gallarix.zhujubase.utils.FastClickUtils;

public class DynamicCommentDialog extends BottomBaseDialog implements View.OnClickListener {

  private DynamicMsgAdapter adapter;

  private EditText editMsg;
  private Space keyBoardHeight;
  private OnCommentCountOnClickListener listener;
  /**
   * This is set only from a successful load and stays 0 until one arrives. img_close reports this
   * value.
   */
  private int commentCount = 0;
  private String dynamicId;
  private TextView title;
  /**
   * This is the target of the next send. It is replaced, not changed, when a target is chosen, and
   * it only gets content at send time.
   */
  private DynamicCommentBean dynamicCommentBean;

  @Override
  public int getLayoutRes() {
    return R.layout.dialog_dynamic_comment;
  }

  @Override
  public void bindView(View view) {
    initClick();
    initRecycle();
    initInputContainer();

    // The dialog's arguments must be set before it is shown. If getArguments() returned null, this
    // line would throw NullPointerException.
    dynamicId = getArguments().getString("extra_dynamic_id");
    getDynamicComment();
    dynamicCommentBean = new DynamicCommentBean(1, null, null, null, null);
  }

  private void initInputContainer() {
    ((LinearLayout) findViewById(R.id.layout_chatroom_edit)).setOnClickListener(this);
    editMsg = (EditText) findViewById(R.id.chatroom_msg_edit);
    keyBoardHeight = (Space) findViewById(R.id.key_board_height);
    findViewById(R.id.tv_chatroom_msg_send).setEnabled(true);
    findViewById(R.id.tv_chatroom_msg_send).setOnClickListener(this);
  }

  private void initClick() {
    title = (TextView) findViewById(R.id.title);
    title.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping the title drops any reply target and returns to commenting on the dynamic
        // itself.
        dynamicCommentBean = new DynamicCommentBean(1, null, null, null, null);
        editMsg.setHint("请输入");
        showInputView();
      }
    });
    findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Without a listener (as from the detail dialog) it only closes. The count reflects the
        // last load, which is refreshed after each successful post.
        if (listener != null) {
          listener.onCommentCount(commentCount);
        }
        dismissAllowingStateLoss();
      }
    });
  }

  private void initRecycle() {
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    adapter = new DynamicMsgAdapter();
    recyclerView.setAdapter(adapter);
    // Only taps on these child IDs reach the child-click listener below.
    adapter.addChildClickViewIds(R.id.img_header,
        R.id.tv_reply, R.id.tv_num_replies, R.id.ll_comment_container);

    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter adapter,
          @NonNull View view, int position) {
        // Drops taps that come too soon after the previous one, so a quick double tap does not
        // toggle replies twice or open the profile twice.
        if (FastClickUtils.isFastClick()) {
          return;
        }

        DynamicMsgBean item = DynamicCommentDialog.this.adapter.getItem(position);
        if (view.getId() == R.id.img_header) {
          // The user id is turned into a String by concatenation before it is passed to the
          // router.
          RouterUser.PersonalDetailActivity(item.getCommentUserId() + "", "动态");
        }
        if ((view.getId() == R.id.tv_reply) || (view.getId() == R.id.ll_comment_container)) {

          DynamicMsgBean item2 = DynamicCommentDialog.this.adapter.getItem(position);
          // Status 2 carries the tapped comment's commentId. Because the status is not 1, the send
          // goes through dynamicCommentAddChild.
          dynamicCommentBean =
              new DynamicCommentBean(2, item2.getCommentId(), null, null, null);
          editMsg.setHint("Reply " + item2.getNickName());

          showInputView();
        }
        if (view.getId() == R.id.tv_num_replies) {
          // Flips showAll and redraws only that row. Each load sets every item to true, so the
          // first tap after a load sets it to false.
          item.setShowAll(!item.isShowAll());
          DynamicCommentDialog.this.adapter.notifyItemChanged(position);
        }
      }
    });
    adapter.setDynamicMsgClickListener(new DynamicMsgAdapter.DynamicMsgClickListener() {
      @Override
      public void childItemClick(DynamicMsgChildBean childBean, DynamicMsgBean bean) {
        // Status 3 keeps the parent comment's id and adds the child's replyCommentId and author
        // id.
        dynamicCommentBean =
            new DynamicCommentBean(3, bean.getCommentId(), null, childBean.getReplyCommentId(),
                childBean.getCommentUserId());
        editMsg.setHint("Reply " + childBean.getNickName());
        showInputView();
      }

      @Override
      public void childLikeClick(DynamicMsgChildBean childBean, DynamicMsgBean bean) {

      }
    });
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    if (v.getId() == R.id.tv_chatroom_msg_send) {
      String msg = editMsg.getText().toString().trim();
      // A message that trims to empty, such as three spaces, sends nothing. The typed text stays
      // in the field until a post succeeds.
      if (dynamicCommentBean != null && !msg.isEmpty()) {
        dynamicCommentBean.setContent(msg);
        addComment(dynamicCommentBean);
      }
    }
  }

  @Override
  public void mSoftInputHeight(int height) {
    super.mSoftInputHeight(height);

    changeInputHeight(height);
  }

  public void changeInputHeight(final int height) {
    ViewGroup.LayoutParams layoutParams = keyBoardHeight.getLayoutParams();
    // The spacer takes the keyboard's height so the input row sits above the keyboard. A height of
    // 0 collapses it.
    layoutParams.height = height;
    keyBoardHeight.setLayoutParams(layoutParams);
    // A height of 0 while the edit row is visible means the keyboard has closed, so hideSoftInput
    // is called on the field.
    if ((height == 0) && (findViewById(R.id.layout_chatroom_edit).getVisibility()
        == View.VISIBLE)) {
      hideInputView();
    }
  }

  public void showInputView() {
    KeyboardUtils.showSoftInput(editMsg);
  }

  public void hideInputView() {
    KeyboardUtils.hideSoftInput(editMsg);
  }

  private void getDynamicComment() {
    BizLayer.getInstance().getDynamicModule()
        .dynamicCommentList(dynamicId, 1, 100, new AresSubscriber<DynamicMsgBaseBean>() {
          @Override
          protected void onSuccess(DynamicMsgBaseBean bean) {
            // A null count gives 0 for both the field and the title. A count that is not numeric
            // makes parseInt throw NumberFormatException.
            commentCount =
                bean.getCommentCount() == null ? 0 : Integer.parseInt(bean.getCommentCount());
            if (bean.getCommentCount() == null) {
              title.setText("0条评论");
            } else {
              title.setText(bean.getCommentCount() + "条评论");
            }
            // Every item starts with showAll true before setList replaces the adapter's contents.
            for (DynamicMsgBean dynamicMsgBean : bean.getCommentList()) {
              dynamicMsgBean.setShowAll(true);
            }
            adapter.setList(bean.getCommentList());
          }
        });
  }

  private void addComment(DynamicCommentBean bean) {
    // Status 1 posts through dynamicCommentAdd, and any other status goes through
    // dynamicCommentAddChild. Both success handlers run the same reset.
    if (bean.getStatus() == 1) {
      BizLayer.getInstance().getDynamicModule()
          .dynamicCommentAdd(dynamicId, bean, new AresSubscriber<DynamicMsgBean>() {
            @Override
            protected void onSuccess(DynamicMsgBean bean) {
              // The handler resets the target to status 1 and reloads, so the list, the title and
              // commentCount include the new post. It then closes the keyboard and clears the
              // text.
              dynamicCommentBean = new DynamicCommentBean(1, null, null, null, null);
              getDynamicComment();
              hideInputView();
              editMsg.setText("");
              editMsg.setHint("请输入");
            }
          });
    } else {
      BizLayer.getInstance().getDynamicModule()
          .dynamicCommentAddChild(dynamicId, bean, new AresSubscriber<DynamicMsgChildBean>() {
            @Override
            protected void onSuccess(DynamicMsgChildBean bean) {
              dynamicCommentBean = new DynamicCommentBean(1, null, null, null, null);
              getDynamicComment();
              hideInputView();
              editMsg.setText("");
              editMsg.setHint("请输入");
            }
          });
    }
  }

  public void setListener(OnCommentCountOnClickListener listener) {
    this.listener = listener;
  }

  /**
   * Called with the last loaded count when the dialog is closed through img_close.
   */
  public interface OnCommentCountOnClickListener {

    void onCommentCount(int count);
  }
}
