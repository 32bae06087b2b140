package com.quasadex.basedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gallarix.AppTest;
import com.gallarix.zhujubase.R;

import org.junit.Test;

public class CenterDialogTest extends AppTest {

    public static class QuitDialog extends CenterDialog {
        @Override
        public int getLayoutId() {
            return R.layout.dialog_no_title_default;
        }

        @Override
        public void initView(View rootView) {
            this.<TextView>findViewById(R.id.tv_content).setText("确定退出房间吗？");
            findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        }
    }

    @Test
    public void showsItsLayoutInTheMiddleOfTheScreenUntilItsButtonClosesIt() {
        phone.start(new Intent(phone.app, FragmentActivity.class));
        boolean[] dismissed = {false};

        QuitDialog dialog = BaseDialog.showDialog((FragmentActivity) phone.top(), QuitDialog.class);
        dialog.setOnDialogDismiss(() -> dismissed[0] = true);
        phone.settle();
        assertTrue(phone.texts().contains("确定退出房间吗？"));
        assertEquals(Gravity.CENTER, dialog.getDialog().getWindow().getAttributes().gravity);

        phone.tap("取消");
        assertFalse(dialog.isShowing());
        assertTrue(dismissed[0]);
    }
}
