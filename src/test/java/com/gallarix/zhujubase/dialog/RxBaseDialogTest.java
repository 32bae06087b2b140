package com.gallarix.zhujubase.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallarix.AppTest;

import org.junit.Test;

import java.util.Arrays;

public class RxBaseDialogTest extends AppTest {

    public static class Notice extends RxBaseDialog {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            TextView text = new TextView(inflater.getContext());
            text.setText(getArguments().getString("text"));
            return text;
        }
    }

    @Test
    public void showingTheSameDialogAgainReplacesTheOneOnScreen() {
        phone.start(new Intent(phone.app, AppCompatActivity.class));
        AppCompatActivity host = phone.top(AppCompatActivity.class);

        RxBaseDialog.showDialog(host, Notice.class, text("第一条"));
        phone.settle();
        RxBaseDialog.showDialog(host, Notice.class, text("第二条"));
        phone.settle();
        assertEquals(Arrays.asList("第二条"), phone.texts());
    }

    private static Bundle text(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        return bundle;
    }
}
