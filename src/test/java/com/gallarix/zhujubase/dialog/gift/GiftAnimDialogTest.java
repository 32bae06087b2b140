package com.gallarix.zhujubase.dialog.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.gallarix.AppTest;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.opensource.svgaplayer.SVGAImageView;
import com.quasadex.basedialog.BaseDialog;

import org.junit.Test;

/**
 * The full-screen gift animation, shown over the main screen with the arguments it reads ("url",
 * "pathType": 1 SVGA, else GIF). Nothing in the build shows it yet: the gift dialogs play
 * through GiftAnimShowDialog.
 */
public class GiftAnimDialogTest extends AppTest {

    @Test
    public void playsAnSvgaGiftOnceOverTheWholeScreenAndClosesOrShowsAGif() {
        loggedInAs("13800000000");
        FragmentActivity screen = (FragmentActivity) open(RouterMain.ACTIVITY_MAIN).top();

        GiftAnimDialog svga = BaseDialog.showDialog(screen, GiftAnimDialog.class, gift("gift/rose.svga", 1));
        phone.settle();
        WindowManager.LayoutParams window = svga.getDialog().getWindow().getAttributes();
        assertEquals(Gravity.CENTER, window.gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.height);
        ViewGroup stage = svga.getView().findViewById(R.id.layout_anim);
        assertNotNull("it plays", ((SVGAImageView) stage.getChildAt(0)).getDrawable());
        phone.wait(2500);
        assertFalse(svga.isShowing());
        assertEquals(0, stage.getChildCount());

        GiftAnimDialog gif = BaseDialog.showDialog(screen, GiftAnimDialog.class, gift("gift/heart.gif", 2));
        phone.settle();
        stage = gif.getView().findViewById(R.id.layout_anim);
        assertTrue(((ImageView) stage.getChildAt(0)).getDrawable() instanceof GifDrawable);
    }

    private Bundle gift(String file, int pathType) {
        Bundle args = new Bundle();
        args.putString("url", phone.server.ossEndpoint() + "/" + file);
        args.putInt("pathType", pathType);
        return args;
    }
}
